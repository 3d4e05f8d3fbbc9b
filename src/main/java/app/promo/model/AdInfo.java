package app.promo.model;

/**
 * Keeps the four values after the label in order; none are checked.
 */
public class AdInfo {
    // Fields
    public String value1;
    public String value2;
    public String value3;
    public String value4;

    // Constructor; the label is not stored
    public AdInfo(String label,String value1,String value2, String value3, String value4) {

        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }
}
