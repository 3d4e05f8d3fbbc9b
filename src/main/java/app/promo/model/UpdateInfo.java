/*
 * Carries one update entry's id, title, description, date and time as public strings, assigned
 * unchecked in the constructor's parameter order.
 */
package app.promo.model;

public class UpdateInfo {
    // Fields
    public String id;
    public String title;
    public String description;
    public String date;
    public String time;

    // Constructor
    public UpdateInfo(String id,String title, String description, String date,String time) {

        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.time = time;
    }
}
