/*
 * Binds a list of Report objects to seismic-report cards in a RecyclerView. onCreateViewHolder
 * inflates one ItemSeismicReportBinding per holder, and onBindViewHolder fills it with the
 * report's type, reference, magnitude and date. A tap on the card navigates to the bulletin detail
 * destination with a Bundle of the report's fields as strings. The constructor stores the given
 * list without copying it, so its current size is what getItemCount returns.
 */
package me.obdaro.appdhn.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.databinding.ItemSeismicReportBinding;
import me.obdaro.appdhn.models.Report;

/**
 * Shows each report as a card; a tap opens its detail with the values BoletinDetalleFragment reads.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    private final List<Report> reportList;
    private final Context context;

    public ReportAdapter(List<Report> reportList, Context context) {
        this.reportList = reportList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches each holder's view itself; parent
        // is still passed so the item gets its layout params.
        return new ViewHolder(ItemSeismicReportBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Report report = reportList.get(position);
        holder.binding.isrTextViewTitle.setText(report.getType());
        holder.binding.isrTextViewDescription.setText(report.getReference());
        holder.binding.isrTextViewMagnitude.setText(String.valueOf(report.getMagnitude()));
        holder.binding.textViewDate.setText(report.getDate());
        // The bundle is built on each tap from the report bound at that moment, so a recycled
        // holder always sends its current report.
        holder.binding.itemCoupon.setOnClickListener(view -> {
            // The date comes as "day time"; the detail shows both parts apart.
            String[] fechaHora = report.getDate().split("[ T]", 2);
            Bundle bundle = new Bundle();
            bundle.putString("conclusion", report.getEvaluation());
            bundle.putString("fecha", fechaHora[0]);
            // The split yields at most two parts, cut at the first space or 'T': "d h:m" gives
            // ["d", "h:m"]. A date with neither separator gives one part, and hora falls back to
            // an empty string instead of indexing past the array.
            bundle.putString("hora", fechaHora.length > 1 ? fechaHora[1] : "");
            bundle.putString("profundidad", report.getDepth());
            // Numbers travel as strings: magnitude, latitude and longitude go through
            // String.valueOf, so a magnitude of 4.1 arrives as "4.1".
            bundle.putString("magnitud", String.valueOf(report.getMagnitude()));
            bundle.putString("fuente", report.getSource());
            bundle.putString("referencia", report.getReference());
            bundle.putString("latitud", String.valueOf(report.getLat()));
            bundle.putString("longitud", String.valueOf(report.getLon()));
            // findNavController(view) walks up from the tapped card, so the list must sit inside a
            // NavHost whose current destination has this action.
            Navigation.findNavController(view).navigate(R.id.action_fragment_boletin_to_fragment_boletindetalle, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches each view without calling
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSeismicReportBinding binding;

        ViewHolder(ItemSeismicReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
