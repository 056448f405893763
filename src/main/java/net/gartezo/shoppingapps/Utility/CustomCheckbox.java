package net.gartezo.shoppingapps.Utility;

import android.content.Context;
import android.util.AttributeSet;

import net.gartezo.shoppingapps.R;

public class CustomCheckbox extends android.support.v7.widget.AppCompatCheckBox
{

    public CustomCheckbox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The background is swapped before the base class stores the state, so the drawable follows
     * every setChecked call: checkdot when checked, uncheckdot when not.
     */
    @Override
    public void setChecked(boolean checked)
    {
        if(checked)
        {
            setBackgroundResource(R.drawable.checkdot);
        }
        else
        {
            setBackgroundResource(R.drawable.uncheckdot);
        }
        super.setChecked(checked);
    }

}
