/*
 * A plain mutable holder of seven string fields, each with a getter and setter; nothing is
 * validated and every field is null until set. MainActivity's readList fills id, name, image and
 * link. NotificationViewAdapterTest sets title, message and timestamp, the last as a
 * java.sql.Timestamp string.
 */
package net.gartezo.shoppingapps.GetSet;

/**
 * One row of any list in the app: a store, category, city, credit or notification.
 */
public class CommonGetSet {
    private String id, name, link, image, title, message, timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
