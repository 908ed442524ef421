package triangle.databinding;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.NumberBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;

/**
 * Holds the edges as IntegerProperties. circumference and area are bindings on them, so both
 * recompute whenever an edge is set.
 */
public class Triangle {
    private final NumberBinding circumference; //Circumference is a triangle's perimeter
    private final DoubleBinding area;

    /**
     * Creates a triangle with given edges, binds <code>circumference</code> to result of <code>edgeA+edgeB+edgeC</code>
     * and creates anonymous DoubleBinding <code>area</code> which binds and updates result of
     * the <code>computeValue()</code> method defined by the Heron's formula
     *
     * @param a edge <code>edgeA</code>
     * @param b edge <code>edgeB</code>
     * @param c edge <code>edgeC</code>
     */
    public Triangle(int a, int b, int c) {
        //wrapping integers to IntegerProperty
        edgeA.set(a);
        edgeB.set(b);
        edgeC.set(c);

        // edgeA, edgeB and edgeC are declared further down, but their initializers run before this
        // body, so they already exist here. The sum is an integer binding: (3, 4, 5) gives 12.
        circumference = edgeA.add(edgeB.add(edgeC)); //nejdříve edgeB přičte edgeC, pak přičte edgeA

        /* Anonymní DoubleBinding area, který se přepočítá vždy,
           když se změní některá ze stran a, b nebo c
           (tj. objekty předané do bind níže) */
        area = new DoubleBinding() {
            {
                // Registers the edges as dependencies. Without this, computeValue would never be
                // invalidated, and area would keep its first value.
                super.bind(edgeA, edgeB,  edgeC);
            }
            @Override
            protected double computeValue() {
                //vypočítá polovinu obvodu (dočasně používá, ale nikam neukládá, jde na výpočet obsahu),
                //obsah = √(s(s – a)(s – b)(s – c))
                double s = circumference.doubleValue()/2;
                // Example (2, 2, 3): s = 3.5, product 3.5 * 1.5 * 1.5 * 0.5 = 3.9375, root about
                // 1.98431, stored as 1.984. A flat triangle such as (1, 2, 3) gives 0.0.
                double obs = Math.sqrt(s*(s - edgeA.get())*(s - edgeB.get())*(s - edgeC.get()));
                //zaokrouhlení na tři desetinná místa
                obs = Math.round(1000.0*obs)/1000.0;
                // For impossible edges such as (1, 1, 5) the product is negative and sqrt returns
                // NaN. Math.round(NaN) is 0, so area reads 0.0 rather than NaN.
                return obs;
            }
        };
    }

    /**
     * Converts NumberBinding into StringBinding
     *
     * @return This method returns the circumference of a triangle as String
     */
    public StringBinding getCircumferenceAsString() { return circumference.asString(); }

    /**
     * Converts anonymous DoubleBinding into StringBinding
     *
     * @return This method returns the area of a triangle as String
     */
    public StringBinding getAreaAsString() { return area.asString(); }

    /**
     * Length of first edge
     */
    private final IntegerProperty edgeA = new SimpleIntegerProperty();
    /**
     * Gets the value of the property edgeA
     *
     * @return Length of first edge
     */
    public int getEdgeA() { return edgeA.get(); }
    /**
     * Sets the value of the property edgeA
     *
     * @param value Value for the property edgeA
     */
    public void setEdgeA(int value) { edgeA.set(value); }
    /**
     * IntegerProperty object for property edgeA
     *
     * @return Length of first edge
     */
    public IntegerProperty edgeAProperty() {
        return edgeA;
    }

    /**
     * Length of second edge
     */
    private final IntegerProperty edgeB = new SimpleIntegerProperty();
    /**
     * Gets the value of the property edgeB
     *
     * @return Length of second edge
     */
    public int getEdgeB() { return edgeB.get(); }
    /**
     * Sets the value of the property edgeB
     *
     * @param value Value for the property edgeB
     */
    public void setEdgeB(int value) { edgeB.set(value); }
    /**
     * IntegerProperty object for property edgeB
     *
     * @return Length of second edge
     */
    public IntegerProperty edgeBProperty() {
        return edgeB;
    }

    /**
     * Length of third edge
     */
    private final IntegerProperty edgeC = new SimpleIntegerProperty();
    /**
     * Gets the value of the property edgeC
     *
     * @return The value of the property edgeC
     */
    public int getEdgeC() { return edgeC.get(); }
    /**
     * Sets the value of the property edgeC
     *
     * @param value Value for property edgeC
     */
    public void setEdgeC(int value) { edgeC.set(value); }
    /**
     * IntegerProperty object for property edgeC
     *
     * @return Length of third edge
     */
    public IntegerProperty edgeCProperty() {
        return edgeC;
    }


    /**
     * Determines whether the triangle can be constructed
     *
     * @return {@code true} if every pair of edges is longer than the remaining edge
     * (e.g. <code>edgeA + edgeB > edgeC</code>) or {@code false} otherwise
     */
    public boolean canBeConstructed() {
        // The strict > rejects flat triangles such as (1, 2, 3). A zero or negative edge also
        // fails, since the two sums containing it cannot both exceed the other edges.
        if ((edgeA.get() + edgeB.get() > edgeC.get()) && (edgeA.get() + edgeC.get() > edgeB.get()) &&
                (edgeB.get() + edgeC.get() > edgeA.get()))
        {
            return true;
        }
        return false;
    }
}
