package triangle.databinding;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.NumberBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;

/*
    Bindingová varianta programu trojúhelník
 */
public class Trojuhelnik {
    /**
     * Both are bindings derived from strA, strB and strC, so they recompute whenever an edge
     * property is set, including through the controller's listeners.
     */
    private final NumberBinding obvod;
    private final DoubleBinding obsah;

    /**
     * Checks whether the triangle can be constructed
     *
     * @return <code>true</code> pokud se mohou strany vyskytnout v trojúhelníku jinak <code>false</code>
     */
    public boolean jeSestrojitelny() {
        // The strict > rejects flat triangles such as (1, 2, 3). A zero or negative edge also
        // fails, e.g. (-3, 4, 5), because -3 + 4 > 5 is false.
        if ((strA.get() + strB.get() > strC.get()) && (strA.get() + strC.get() > strB.get()) &&
                (strB.get() + strC.get() > strA.get()))
        {
            return true;
        }
        return false;
    }

    /**
     * Vytvoří trojúhelník se zadanými stranami, binduje obvod na
     * výsledek a+b+c a obsah na anonymní DoubleBinding,
     * který počítá polovinu obvodu v dočasné proměnné, aby mohl vypočítat obsah.
     *
     * @param a Length of first edge of tuple of edges (a,b,c)
     * @param b Length of second edge of tuple of edges (a,b,c)
     * @param c Length of third edge of tuple of edges (a,b,c)
     */
    public Trojuhelnik(int a, int b, int c) {
        //naplnění hodnotami zadanými ve volání konstruktoru
        strA.set(a);
        strB.set(b);
        strC.set(c);

        // strA, strB and strC are declared below, but their initializers run before this body, so
        // they already exist here. The result is an integer binding: (3, 4, 5) gives 12.
        obvod = strA.add(strB.add(strC)); //nejdříve strB přičte strC, pak přičte strA

        /* anonymní DoubleBinding obsah, který se přepočítá vždy,
           když se změní některá ze stran a, b nebo c
           (tj. objekty předané do bind níže) */
        obsah = new DoubleBinding() {
            {
                // Registers the edges as dependencies. Without this, computeValue would never be
                // invalidated, and obsah would keep its first value.
                super.bind(strA,strB,strC);
            }
            @Override                       //vypočítá obsah pro navázané
            protected double computeValue() {   //objekty, tj. label
                //vypočítá polovinu obvodu (dočasně používá, ale nikam neukládá..)
                double s = obvod.doubleValue()/2;
                //a obsah = √(s(s – a)(s – b)(s – c))
                double obs = Math.sqrt(s*(s - strA.get())*(s - strB.get())*(s - strC.get()));
                // Example (2, 2, 3): s = 3.5, product 3.9375, root about 1.98431, rounded to
                // 1.984. For (3, 4, 5): s = 6, product 36, giving 6.0.
                obs = Math.round(1000.0*obs)/1000.0; //zaokrouhlí na tři desetinná místa
                // For impossible edges such as (1, 1, 5) the product is negative and sqrt returns
                // NaN. Math.round(NaN) is 0, so obsah becomes 0.0 rather than NaN.
                return obs;
            }
        };
    }

    /**
     * Obal objektu obvod, který je číselný objekt, na StringBinding
     *
     * @return This method returns the circumference of a triangle as String
     */
    public StringBinding getObvodAsString() {
        return obvod.asString();
    }

    /**
     * Also this method calls <code>asString()</code> on anonymous NumberBinding
     *
     * @return This method returns the area of a triangle also as String
     */
    public StringBinding getObsahAsString() {
        return obsah.asString();
    }

    /**
     * Length of first edge
     */
    private final IntegerProperty strA = new SimpleIntegerProperty();
    /**
     * Gets the value of the property strA
     *
     * @return Length of first edge
     */
    public int getStrA() { return strA.get(); }
    /**
     * Sets the value of the property strA
     *
     * @param value Value for the property strA
     */
    public void setStrA(int value) { strA.set(value); }
    /**
     * IntegerProperty object for property strA
     *
     * @return Length of first edge
     */
    public IntegerProperty strAProperty() {
        return strA;
    }

    /**
     * Length of second edge
     */
    private final IntegerProperty strB = new SimpleIntegerProperty();
    /**
     * Gets the value of the property strB
     *
     * @return Length of second edge
     */
    public int getStrB() { return strB.get(); }
    /**
     * Sets the value of the property strB
     *
     * @param value Value for the property strB
     */
    public void setStrB(int value) { strB.set(value); }
    /**
     * IntegerProperty object for property strB
     *
     * @return Length of second edge
     */
    public IntegerProperty strBProperty() {
        return strB;
    }

    /**
     * Length of third edge
     */
    private final IntegerProperty strC = new SimpleIntegerProperty();
    /**
     * Gets the value of the property strC
     *
     * @return The value of the property strC
     */
    public int getStrC() { return strC.get(); }
    /**
     * Sets the value of the property strC
     *
     * @param value Value for property strC
     */
    public void setStrC(int value) { strC.set(value); }
    /**
     * IntegerProperty object for property strC
     *
     * @return Length of third edge
     */
    public IntegerProperty strCProperty() {
        return strC;
    }
}
