/*
 * Shows one dialog-styled screen in one of three modes, picked by the launching intent's type
 * extra: Contact, Exit or Rate. onCreate reads that extra once into type, shows the matching
 * panels and wires the listeners. The activity's own onClick later branches on the same stored
 * type, so the setup and the yes and no buttons always agree on the mode. In the Rate panel the
 * first three icons open a Gmail compose screen addressed to Urls.contactUs and the last two open
 * the store listing. Each icon first starts a bounce animation eased by MyBounceInterpolator.
 */
package net.gartezo.shoppingapps.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.gartezo.shoppingapps.Font.Font;
import net.gartezo.shoppingapps.Font.FontHelper;
import net.gartezo.shoppingapps.R;
import net.gartezo.shoppingapps.RequestMethod.Urls;

public class CustomDialogClass extends Activity implements android.view.View.OnClickListener {
    /**
     * yes and no are routed to this activity's onClick, which decides what they do from type.
     */
    public TextView yes, no, rate, rating, rateusText, not_now;
    TextView alert, msgText;
    LinearLayout exitview, ratingview, buttonPanel;
    Intent i;
    /**
     * Set once in onCreate from the intent and read again on every yes or no click.
     */
    String type;
    ImageView rate_one, rate_two, rate_three, rate_four, rate_five, close_btn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only accepts window feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        Font.getInstance(getApplicationContext());
        FontHelper.applyFont(findViewById(R.id.custom_dialog), getApplicationContext());
        exitview = findViewById(R.id.exitview);
        ratingview = findViewById(R.id.ratingview);
        buttonPanel = findViewById(R.id.buttonPanel);
        yes = findViewById(R.id.btn_yes);
        alert = findViewById(R.id.alert);
        msgText = findViewById(R.id.msgText);
        no = findViewById(R.id.btn_no);
        rate_one = findViewById(R.id.rate_one);
        rate_two = findViewById(R.id.rate_two);
        rate_three = findViewById(R.id.rate_three);
        rate_four = findViewById(R.id.rate_four);
        rate_five = findViewById(R.id.rate_five);
        close_btn = findViewById(R.id.close_btn);
        rateusText = findViewById(R.id.rateusText);
        rating = findViewById(R.id.rating);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        i = getIntent();
        // The intent must carry a type extra, since its value picks both the panel below and the
        // branch in onClick.
        type = i.getStringExtra("type");
        // Contact and Exit share the message panel and differ only in their two strings. Rate
        // hides the message and the button panel. Any other value leaves the visibility set in the
        // layout.
        switch (type) {
            case "Contact":
                alert.setText(R.string.query);
                msgText.setText(R.string.querytext);
                exitview.setVisibility(View.VISIBLE);
                ratingview.setVisibility(View.GONE);
                buttonPanel.setVisibility(View.VISIBLE);
                break;
            case "Exit":
                alert.setText(R.string.confirm);
                msgText.setText(R.string.exit_text);
                exitview.setVisibility(View.VISIBLE);
                ratingview.setVisibility(View.GONE);
                buttonPanel.setVisibility(View.VISIBLE);
                break;
            case "Rate":
                exitview.setVisibility(View.GONE);
                buttonPanel.setVisibility(View.GONE);
                ratingview.setVisibility(View.VISIBLE);
                break;
        }

        // The close icon dismisses the screen with no other effect in any mode.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caption is the rate_us string, a space, then the character built from this code
        // point.
        String ratingEmoji = getEmojiByUnicode(0x1F60A);
        String ratingText = getResources().getString(R.string.rate_us);
        rating.setText(ratingText + " " + ratingEmoji);

        // Every icon loads the bounce animation and swaps in a MyBounceInterpolator before
        // starting it, always with amplitude 0.2. The frequency is 8 here and 20 for the other
        // four, so this icon swings fewer times.
        rate_one.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final Animation animBounce = AnimationUtils.loadAnimation(CustomDialogClass.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 8);
                animBounce.setInterpolator(interpolator);
                rate_one.startAnimation(animBounce);
                // sendEmail runs before this toast and finish. If Gmail is missing, its own toast
                // appears as well as this one.
                sendEmail(Urls.contactUs);
                Toast.makeText(CustomDialogClass.this, "Thanks For Feedback", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        rate_two.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final Animation animBounce = AnimationUtils.loadAnimation(CustomDialogClass.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                animBounce.setInterpolator(interpolator);
                rate_two.startAnimation(animBounce);
                sendEmail(Urls.contactUs);
                Toast.makeText(CustomDialogClass.this, "Thanks For Feedback", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        rate_three.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final Animation animBounce = AnimationUtils.loadAnimation(CustomDialogClass.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                animBounce.setInterpolator(interpolator);
                rate_three.startAnimation(animBounce);
                sendEmail(Urls.contactUs);
                Toast.makeText(CustomDialogClass.this, "Thanks For Feedback", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        rate_four.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final Animation animBounce = AnimationUtils.loadAnimation(CustomDialogClass.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                animBounce.setInterpolator(interpolator);
                rate_four.startAnimation(animBounce);
                // The market: scheme is tried first so that an installed store app opens the
                // listing directly.
                final Uri uri = Uri.parse("market://details?id=net.gartezo.shoppingapps");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack once it is left.
                // NEW_DOCUMENT with MULTIPLE_TASK starts it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                Toast.makeText(CustomDialogClass.this, "Scroll down and Rate us", Toast.LENGTH_LONG).show();

                // If no app handles market: links, the catch opens the same listing over http
                // instead, which a browser can show.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=net.gartezo.shoppingapps")));
                }
                finish();
            }
        });
        // Behaves the same as rate_four, so both of the two highest ratings lead to the store.
        rate_five.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final Animation animBounce = AnimationUtils.loadAnimation(CustomDialogClass.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                animBounce.setInterpolator(interpolator);
                rate_five.startAnimation(animBounce);
                final Uri uri = Uri.parse("market://details?id=net.gartezo.shoppingapps");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market back stack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                Toast.makeText(CustomDialogClass.this, "Scroll down and Rate us", Toast.LENGTH_LONG).show();

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=net.gartezo.shoppingapps")));
                }
                finish();
            }
        });
    }

    /**
     * Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above
     * that, so 0x1F60A yields a String of length 2. It throws IllegalArgumentException for values
     * outside the Unicode range.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }


    /**
     * Branches on the stored type first, then on the button id. Rate has no case, so yes and no do
     * nothing in that mode, where the button panel is hidden anyway.
     */
    public void onClick(View v) {
        switch (type) {
            case "Exit":
                switch (v.getId()) {
                    case R.id.btn_yes: {
                        // The task is moved behind others, then the process is killed at once, so
                        // no further lifecycle callbacks of this activity run.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                        break;
                    }
                    case R.id.btn_no: {
                        finish();
                        break;
                    }
                }
                break;
            case "Contact":
                switch (v.getId()) {
                    case R.id.btn_yes: {
                        // startActivity returns immediately, so the dialog closes while the
                        // compose screen opens on top.
                        sendQueryEmail(Urls.contactUs);
                        finish();
                        break;
                    }
                    case R.id.btn_no: {
                        finish();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Builds a text/plain intent pinned to the Gmail package. It carries the address as a
     * one-element EXTRA_EMAIL array, the query subject and an empty body. If nothing in that
     * package resolves it, ActivityNotFoundException is caught, logged and shown as a toast.
     */
    public void sendQueryEmail(String emailId) {
        Intent emailIntent = new Intent();
        emailIntent.setType("text/plain");
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailId});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Online Shopping App user query");
        String registerationEmailMessage = "";
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, registerationEmailMessage);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(CustomDialogClass.this, "No Gmail Found", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as sendQueryEmail but with the subject Send Feedback. Only the three lowest
     * rating icons call it.
     */
    public void sendEmail(String emailId) {
        Intent emailIntent = new Intent();
        emailIntent.setType("text/plain");
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailId});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Send Feedback");
        String registerationEmailMessage = "";
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, registerationEmailMessage);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(CustomDialogClass.this, "No Gmail Found", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Damped cosine easing: f(t) = 1 - e^(-t/amplitude) * cos(frequency * t). It starts at 0,
     * overshoots and swings around 1 with shrinking swings. Amplitude sets how fast the swings
     * fade and frequency how many there are. The constructor replaces the field defaults, and
     * every use here calls it.
     */
    class MyBounceInterpolator implements android.view.animation.Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        /**
         * With amplitude 0.2 and frequency 20: at t = 0 the result is 1 - 1 * 1 = 0. At t = 1,
         * e^-5 is about 0.0067 and cos(20) about 0.408, giving about 0.997, nearly settled at 1.
         */
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
