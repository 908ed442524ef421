/*
 * A Person with a department string, fixed at construction beside the inherited fields.
 */
package cyritor;

public class Teacher extends Person {

    private final String department;

    public Teacher(String firstName, String lastName, String id, String department) {
        super(firstName, lastName, id);
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }
}
