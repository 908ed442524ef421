/*
 * Immutable first name, last name and id, set once in the constructor and read through getters.
 */
package cyritor;

public class Person {

    private final String firstName;
    private final String lastName;
    private final String id;

    public Person(String firstName, String lastName, String id) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getId() {
        return id;
    }
}
