/*
 * Fills six text views with one wave-condition description each, drawn from string resources. For
 * every view it reads a title and a body, joins them as title, a space and body, and marks only
 * the title's characters bold with a StyleSpan before setting the result as the view's text. The
 * title length is taken before joining and becomes the span end, so the bold range stops just
 * before the space.
 */
package me.obdaro.appdhn.ui.pregunta;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import me.obdaro.appdhn.R;

/**
 * Six wave-condition entries. Each is shown as a bold title, one space, then its body text.
 */
public class PreguntaFragment extends Fragment {
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pregunta, container, false);

        TextView textView = rootView.findViewById(R.id.tv_oleaje_normal);
        textView.setText(Html.fromHtml(getString(R.string.oleaje_normal)));
        String title = getString(R.string.oleaje_normal_titulo);
        // Example: a 6-character title and body "abc" give "xxxxxx abc"; the span covers indices 0
        // to 5, and the space at index 6 stays regular.
        int i = title.length();

        // The joined string's first i characters are exactly the title, which is what makes i a
        // valid span end.
        String overallText = title + " " + getString(R.string.oleaje_normal);
        SpannableString spannableString = new SpannableString(overallText);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the bold
        // style.
        spannableString.setSpan(boldSpan, 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spanned string replaces the text set at the top of this block on the same view.
        textView.setText(spannableString);

        // The same title-plus-body pattern repeats for the remaining five views. Each span end
        // must come from its own title's length, or the bold range will not match the title.
        TextView textViewA = rootView.findViewById(R.id.tv_oleaje_anomalo);
        textViewA.setText(Html.fromHtml(getString(R.string.oleaje_anomalo)));
        String titleA = getString(R.string.oleaje_anomalo_titulo);
        // ia belongs to titleA only; using another block's length would bold too much or too
        // little of this title.
        int ia = titleA.length();

        String overallTextA = titleA + " " + getString(R.string.oleaje_anomalo);
        SpannableString spannableStringA = new SpannableString(overallTextA);

        StyleSpan boldSpanA = new StyleSpan(Typeface.BOLD);
        // Range 0 to ia, the anomalous entry's title.
        spannableStringA.setSpan(boldSpanA, 0, ia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewA.setText(spannableStringA);

        TextView textViewB = rootView.findViewById(R.id.tv_oleaje_ligero);
        textViewB.setText(Html.fromHtml(getString(R.string.oleaje_ligero)));
        String titleB = getString(R.string.oleaje_ligero_titulo);
        // ib sets the bold end for the light-wave entry.
        int ib = titleB.length();

        String overallTextB = titleB + " " + getString(R.string.oleaje_ligero);
        SpannableString spannableStringB = new SpannableString(overallTextB);

        StyleSpan boldSpanB = new StyleSpan(Typeface.BOLD);
        spannableStringB.setSpan(boldSpanB, 0, ib, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewB.setText(spannableStringB);

        TextView textViewC = rootView.findViewById(R.id.tv_oleaje_moderado);
        textViewC.setText(Html.fromHtml(getString(R.string.oleaje_moderado)));
        String titleC = getString(R.string.oleaje_moderado_titulo);
        // ic sets the bold end for the moderate-wave entry.
        int ic = titleC.length();

        String overallTextC = titleC + " " + getString(R.string.oleaje_moderado);
        SpannableString spannableStringC = new SpannableString(overallTextC);

        StyleSpan boldSpanC = new StyleSpan(Typeface.BOLD);
        spannableStringC.setSpan(boldSpanC, 0, ic, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewC.setText(spannableStringC);

        TextView textViewD = rootView.findViewById(R.id.tv_oleaje_fuerte);
        textViewD.setText(Html.fromHtml(getString(R.string.oleaje_fuerte)));
        String titleD = getString(R.string.oleaje_fuerte_titulo);
        // id is this block's title length, used below as the span end for the strong-wave entry.
        int id = titleD.length();

        String overallTextD = titleD + " " + getString(R.string.oleaje_fuerte);
        SpannableString spannableStringD = new SpannableString(overallTextD);

        StyleSpan boldSpanD = new StyleSpan(Typeface.BOLD);
        spannableStringD.setSpan(boldSpanD, 0, id, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewD.setText(spannableStringD);

        TextView textViewE = rootView.findViewById(R.id.tv_oleaje_muy_fuerte);
        textViewE.setText(Html.fromHtml(getString(R.string.oleaje_muy_fuerte)));
        String titleE = getString(R.string.oleaje_muy_fuerte_titulo);
        // ie sets the bold end for the last entry, the very-strong one.
        int ie = titleE.length();

        String overallTextE = titleE + " " + getString(R.string.oleaje_muy_fuerte);
        SpannableString spannableStringE = new SpannableString(overallTextE);

        StyleSpan boldSpanE = new StyleSpan(Typeface.BOLD);
        spannableStringE.setSpan(boldSpanE, 0, ie, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewE.setText(spannableStringE);

        // Nothing is kept in fields, so each new view creation reads the strings and builds all
        // six spans again.
        return rootView;
    }
}
