/*
 * Callback interface whose single method receives one string from whoever calls it.
 */
package net.gartezo.shoppingapps.RequestMethod;

public interface GetResponseForm {
    public void getData(String dataResponce);
}
