/*
 * Fills grid cells from a list of CommonGetSet rows for one display type, fixed at construction.
 * getView inflates a new cell only when no recycled one is given: grid_layout for "City" and
 * "Credit", store_grid_layout for every other type. It then looks up that layout's views into the
 * shared fields store, storeImage and cities, and binds the row's name and, for store-style types,
 * its image through Glide. A type with no binding case gets a store cell with nothing set.
 */
package net.gartezo.shoppingapps.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.GetSet.CommonGetSet;
import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.RequestMethod.Urls;

public class StoreGridAdapter extends BaseAdapter {
    Context context;
    List<CommonGetSet> rowItems;
    String type;
    View view;
    ImageView storeImage;
    /**
     * Reassigned on each getView call to the views of the cell being bound, so they refer only to
     * the most recent cell.
     */
    TextView store, cities;

    public StoreGridAdapter(Context context, List<CommonGetSet> rowItems, String type) {
        this.context = context;
        this.rowItems = rowItems;
        this.type = type;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int i) {
        return rowItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // indexOf returns the first equal element, so duplicate rows at later positions get the id
        // of the first one.
        return rowItems.indexOf(getItem(i));
    }

    public void setTypeface(TextView t) {
        // The font is loaded from assets anew on each call, and getView calls this once per bound
        // cell.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "OpenSans.ttf");
        t.setTypeface(font);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        // A recycled cell is reused as it is. This works because type is fixed, so every cell of
        // this adapter uses the same layout.
        if(view==null)
        {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Font.getInstance(context);

            // A null type throws NullPointerException here, as any switch on a null String does.
            switch(type)
            {
                case "City":
                    // With a null parent, the layout parameters on the XML root are not applied at
                    // inflation.
                    view = mInflater.inflate(R.layout.grid_layout,null);
                    FontHelper.applyFont(view.findViewById(R.id.gridlayout), context);
                    break;
                case "Credit":
                    view = mInflater.inflate(R.layout.grid_layout,null);
                    FontHelper.applyFont(view.findViewById(R.id.gridlayout), context);
                    break;
                    default:
                        view = mInflater.inflate(R.layout.store_grid_layout,null);
                        FontHelper.applyFont(view.findViewById(R.id.store_grid_layout), context);
                        break;
            }

        }
        else
        {
            view = convertView;
        }
        // The lookup runs for recycled cells too, because store, storeImage and cities may still
        // point at the cell from the previous call.
        switch(type)
        {
            case "City":
                cities = view.findViewById(R.id.cities);
                setTypeface(cities);
                break;
            case "Credit":
                cities = view.findViewById(R.id.cities);
                setTypeface(cities);
                break;
            default:
                store = view.findViewById(R.id.store);
                storeImage = view.findViewById(R.id.storeImage);
                setTypeface(store);
                break;
        }

        CommonGetSet commonGetSet = rowItems.get(position);
        // Only "StoreCategory", "Category" and "Store" set text and image. When the image name is
        // empty, the ImageView is cleared of what a recycled cell showed or was loading.
        switch(type)
        {
            case "StoreCategory":
                store.setText(commonGetSet.getName());
                store.setSelected(true);
                if(commonGetSet.getImage().equals(""))
                {
                    Glide.clear(storeImage);
                }else {
                    // Urls.imageUrl is prefixed to the image name, unlike the "Store" case below.
                    Glide.with(context).load(Urls.imageUrl+ commonGetSet.getImage()).into(storeImage);
                }
                break;

            case "City":
                cities.setText(commonGetSet.getName());
                cities.setSelected(true);
                break;
            case "Category":
                store.setText(commonGetSet.getName());
                store.setSelected(true);
                if(commonGetSet.getImage().equals(""))
                {
                    Glide.clear(storeImage);
                }else {
                    Glide.with(context).load(Urls.imageUrl+ commonGetSet.getImage()).into(storeImage);
                }
                break;

            case "Credit":
                cities.setText(commonGetSet.getName());
                cities.setSelected(true);
                break;
            case "Store":
                store.setText(commonGetSet.getName());
                store.setSelected(true);
                if(commonGetSet.getImage().equals(""))
                {
                    Glide.clear(storeImage);
                }else {
                    // store images come as full URLs
                    Glide.with(context).load(commonGetSet.getImage()).into(storeImage);
                }
                break;
        }
        return view;
    }
}
