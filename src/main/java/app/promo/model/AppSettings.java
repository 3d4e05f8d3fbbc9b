package app.promo.model;

/**
 * Stores seven strings as given, matching argument order; no checks, so nulls and empty strings
 * stay.
 */
public class AppSettings {
    // Fields
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;

    // Constructor
    public AppSettings(String value1,String value2, String value3, String value4,String value5, String value6, String value7) {

        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
    }
}
