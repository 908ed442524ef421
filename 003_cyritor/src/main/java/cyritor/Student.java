/*
 * A Person with an int year, fixed at construction beside the inherited fields.
 */
package cyritor;

public class Student extends Person {

    private final int year;

    public Student(String firstName, String lastName, String id, int year) {
        super(firstName, lastName, id);
        this.year = year;
    }

    public int getYear() {
        return year;
    }
}
