/*
 * Inflates the about screen and wires four social-media icons so that each one opens its profile
 * address in whichever app handles web links.
 */
package me.obdaro.appdhn.ui.acercade;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import me.obdaro.appdhn.R;

public class AcercadeFragment extends Fragment {

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root =  inflater.inflate(R.layout.fragment_acercade, container, false);


        ImageView twitter =root.findViewById(R.id.image_view_twitter);
        ImageView instagram = root.findViewById(R.id.image_view_instagram);
        ImageView facebook =  root.findViewById(R.id.image_view_facebook);
        ImageView youtube = root.findViewById(R.id.image_view_youtube);

        twitter.setOnClickListener(view-> openUrl("https://twitter.com/sample_agency"));
        instagram.setOnClickListener(view-> openUrl("https://www.instagram.com/sample_agency"));
        facebook.setOnClickListener(view-> openUrl("https://www.facebook.com/sample.agency"));
        youtube.setOnClickListener(view-> openUrl("https://www.youtube.com/channel/UC0000000000000000000000"));

        return root;
    }


    /**
     * Hands the address to the system as an ACTION_VIEW intent. If no installed app can handle it,
     * startActivity throws ActivityNotFoundException, and nothing here catches that.
     */
    private void openUrl(String url){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
