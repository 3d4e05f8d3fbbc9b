package app.promo.model;

/**
 * Plain holder of five strings, kept in constructor order; nothing here checks them.
 */
public class UpdateInfo {
    // Fields
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;

    // Constructor
    public UpdateInfo(String value1,String value2, String value3, String value4,String value5) {

        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
}
