/*
 * Carries one settings entry (id, title, description, token, date, time and status) as seven
 * public strings; the constructor assigns them unchecked, so nulls pass straight through.
 */
package app.promo.model;

public class AppSettings {
    // Fields
    public String id;
    public String title;
    public String description;
    public String token;
    public String date;
    public String time;
    public String status;

    // Constructor
    public AppSettings(String id,String title, String description, String token,String date, String time, String status) {

        this.id = id;
        this.title = title;
        this.description = description;
        this.token = token;
        this.date = date;
        this.time = time;
        this.status = status;
    }
}
