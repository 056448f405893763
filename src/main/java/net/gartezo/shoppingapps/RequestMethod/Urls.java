package net.gartezo.shoppingapps.RequestMethod;

public class Urls {

    /**
     * The store API's host, with its port where it has one: the system property storeapi.host,
     * else the API's own address.
     */
    static String host = System.getProperty("storeapi.host", "203.0.113.10");

    public static String onlineTab = "http://" + host + "/storeapi/newApp/index.php/api/banners-stores-categories";
    public static String offlineTab = "http://" + host + "/storeapi/newApp/index.php/api/city";
    /**
     * Ends with "=", so callers append the store type value.
     */
    public static String stor_type = "http://" + host + "/storeapi/newApp/index.php/api/store?stor_type=";
    /**
     * Ends with "/", so an image file name is appended directly.
     */
    public static String imageUrl = "http://" + host + "/storeapi/newApp/public/stores/";

    public static String contactUs = "support@store-mail.example";
    public static String appUrl = "https://play.google.com/store/apps/details?id=net.gartezo.shoppingapps";

}
