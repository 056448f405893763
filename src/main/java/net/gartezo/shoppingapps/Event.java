package net.gartezo.shoppingapps;

/**
 * An analytics event: its id and name.
 */
public class Event {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
