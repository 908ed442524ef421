/*
 * Drives a JavaFX screen where a two-entry list picks which set of Person rows a table shows and
 * which columns it uses. initialize fills the list and registers its selection listener, then sets
 * up the columns. On each selection the listener swaps the table's columns and items. Each row
 * list is built on first request and kept in a field, so later switches reuse the same
 * ObservableList.
 */
package cyritor;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ListView;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;

public class LayoutController implements Initializable {
    @FXML private TableView<Person> tableView;
    @FXML private ListView<String> listView;
    @FXML private TableColumn<Person, String> colFirstName;
    @FXML private TableColumn<Person, String> colLastName;
    @FXML private TableColumn<Person, String> colId;
    /**
     * Not injected from FXML: created in initColumns and added to the table only by the selection
     * listener.
     */
    private TableColumn<Person, Integer> colYear;
    private TableColumn<Person, String> colDepartment;

    private ObservableList<Person> teachers;
    private ObservableList<Person> students;


    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The listener reads the columns only when a selection happens, so registering it before
        // initColumns creates colYear and colDepartment works as long as nothing is selected
        // during initialization.
        initList();
        initColumns();
    }

    private void initColumns() {
        colFirstName.setCellValueFactory(new PropertyValueFactory<>("firstName"));
        colLastName.setCellValueFactory(new PropertyValueFactory<>("lastName"));
        colId.setCellValueFactory(new PropertyValueFactory<>("id"));

        // PropertyValueFactory resolves "year" on each row item through a yearProperty() or
        // getYear() method at render time.
        colYear = new TableColumn<>("Rocnik");
        colYear.setCellValueFactory(new PropertyValueFactory<>("year"));

        colDepartment = new TableColumn<>("Katedra");
        colDepartment.setCellValueFactory(new PropertyValueFactory<>("department"));
        colDepartment.setPrefWidth(50);
    }

    private void initList() {
        listView.getItems().addAll("Studenti", "Zamestnanci");

        listView.getSelectionModel().selectedItemProperty().addListener(
                (observable, oldValue, newValue) -> {
                    // Any other value, here "Studenti", takes the else branch and shows students
                    // with the year column instead of the department column.
                    if (newValue.equals("Zamestnanci")) {
                        // Clearing first stops columns from the previous choice from piling up;
                        // the three shared columns are re-added on every switch.
                        tableView.getColumns().clear();
                        tableView.getColumns().addAll(colFirstName, colLastName, colId, colDepartment);
                        tableView.setItems(showTeachers());
                    }
                    else {
                        tableView.getColumns().clear();
                        tableView.getColumns().addAll(colFirstName, colLastName, colId, colYear);
                        tableView.setItems(showStudents());
                    }
                }
        );
    }

    private ObservableList<Person> showTeachers() {
        // The first call builds five teachers; later calls return the same cached list, so changes
        // made to it persist across switches.
        if (teachers == null) {
            teachers = FXCollections.observableArrayList();
            Person u1 = new Teacher("Charles", "Babbage", "chbe1791", "KST");
            Person u2 = new Teacher("Alan", "Turing", "altu1912", "KST");
            Person u3 = new Teacher("John", "von Neumann", "jone1903", "KMF");
            Person u4 = new Teacher("Ada", "Lovelace", "adlo1815", "KE");
            Person u5 = new Teacher("Gottfried", "Leibniz", "gole1646", "KST");

            teachers.addAll(u1, u2, u3, u4, u5);
        }
        return teachers;
    }

    private ObservableList<Person> showStudents() {
        // Same lazy caching as showTeachers: five students are built once, then the stored list is
        // returned.
        if (students == null) {
            students = FXCollections.observableArrayList();
            Person s1 = new Student("Bill", "Gates", "st1955", 1);
            Person s2 = new Student("Paul", "Allen", "st1953", 2);
            Person s3 = new Student("Steve", "Jobs", "st1955", 2);
            Person s4 = new Student("Steve", "Wozniak", "st1950", 3);
            Person s5 = new Student("Ronald", "Wayne", "st1934", 3);

            students.addAll(s1, s2, s3, s4, s5);
        }
        return students;
    }
}
