package net.gartezo.shoppingapps.RequestMethod;

public class Urls {

    public static String onlineTab = "http://203.0.113.10/storeapi/newApp/index.php/api/banners-stores-categories";
    public static String offlineTab = "http://203.0.113.10/storeapi/newApp/index.php/api/city";
    /**
     * Ends with "=", so callers append the store type value.
     */
    public static String stor_type = "http://203.0.113.10/storeapi/newApp/index.php/api/store?stor_type=";
    /**
     * Ends with "/", so an image file name is appended directly.
     */
    public static String imageUrl = "http://203.0.113.10/storeapi/newApp/public/stores/";

    public static String contactUs = "support@store-mail.example";
    public static String appUrl = "https://play.google.com/store/apps/details?id=net.gartezo.shoppingapps";

}
