/*
 * Supplies a list or spinner with rows that pair a flag image with a country name, taken from two
 * parallel arrays by position. The row count comes from the flags array, and getView indexes
 * countryNames with the same position, so the names array must be at least as long. Each newly
 * inflated row keeps its two child views in a Holder stored as the view tag, so a recycled row
 * skips the view lookups.
 */
package com.cytanor.vpn_hotnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Customadapter extends BaseAdapter {

    Context context;
    int flags[];
    String[] countryNames;
    LayoutInflater inflater;

    public Customadapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Rows are counted from flags alone, so a flags array of 9 gives 9 rows and reads
        // countryNames[0] through countryNames[8].
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Caches the row's text and image views so they are looked up only once for each inflated row.
     */
    public class Holder
    {
        TextView textView;
        ImageView img;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

       Holder holder=new Holder();

        if(view==null)
        {
            // No parent is passed, so the layout parameters of the row's root are not applied
            // against the spinner.
            view = inflater.inflate(R.layout.country_flag_row, null);
            TextView txt=(TextView)view.findViewById(R.id.textView);
            ImageView img=(ImageView)view.findViewById(R.id.imageView);
            holder.img=img;
            holder.textView=txt;
            view.setTag(holder);
        }

        else
        {
            // A recycled view already carries the Holder set when it was first inflated.
            holder=(Holder) view.getTag();
        }

        holder.img.setImageResource(flags[position]);
        holder.textView.setText(countryNames[position]);

        return view;
    }
}
