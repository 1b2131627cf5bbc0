/*
 * Backs a list view of thesaurus entries, storing only indices into DataSinonim's parallel arrays
 * daftarIstilah and daftarSinonim. Each row shows the term and its synonym HTML. In search mode
 * getResult shortens the term around the match and underlines it. The mode is set by whichever of
 * add or addSearch ran last and applies to every row.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static id.torvovan.tesaurusindonesia.DataSinonim.daftarIstilah;
import static id.torvovan.tesaurusindonesia.DataSinonim.daftarSinonim;

public class TesaurusAdapter extends BaseAdapter {

    private Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Row order: each value is an index into both daftarIstilah and daftarSinonim.
     */
    private List<Integer> mUrutan;
    boolean isSearch;
    String searchStr;

    public TesaurusAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mUrutan = new ArrayList<>();
        isSearch = false;
    }

    public void add(int urutan) {
        mUrutan.add(urutan);
        notifyDataSetChanged();
        isSearch = false;
    }

    public void addSearch(int urutan, String search) {
        mUrutan.add(urutan);
        notifyDataSetChanged();
        isSearch = true;
        searchStr = search;
    }

    public void clear() {
        mUrutan.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mUrutan.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrutan.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row view is inflated on every call.
        View v = mInflater.inflate(R.layout.list_item_peribahasa, null, false);
        TextView txtPeribahasa = v.findViewById(R.id.list_item_textview_peribahasa);
        TextView txtMakna = v.findViewById(R.id.list_item_textview_makna);

        // In search mode, commas and semicolons are removed from the term before it is shortened
        // and highlighted.
        txtPeribahasa.setText(isSearch ? Html.fromHtml(getResult(daftarIstilah[mUrutan.get(position)].replace(",","").replace(";",""), searchStr)) : daftarIstilah[mUrutan.get(position)]);
        txtMakna.setText(Html.fromHtml(daftarSinonim[mUrutan.get(position)]));

        return v;
    }

    public String getResult(String peribahasa, String search) {
        String result;
        // Trimming happens only when the match ends past character 28 and the search is shorter
        // than 28. For example, a match at 20 of length 10 ends at 30; since 20 is over 15, the
        // text from index 5 is kept after "...". A match at 10 of length 20 starts the text at the
        // match itself.
        if(peribahasa.toLowerCase().indexOf(search) + search.length() > 28 && search.length() < 28) {
            if(peribahasa.toLowerCase().indexOf(search) > 15)
            {
                result = "..." + peribahasa.substring(peribahasa.toLowerCase().indexOf(search) - 15);
            }
            else {
                result = "..." + peribahasa.substring(peribahasa.toLowerCase().indexOf(search));
            }
        }
        else
        {
            result = peribahasa;
        }

        // searchNew is the match with the casing it has in the term. For example, "air" found in
        // "Air Mata" gives "Air", so the second replace underlines it when the first finds
        // nothing.
        String searchNew = result.substring(result.toLowerCase().indexOf(search), result.toLowerCase().indexOf(search) + search.length());
        result = result.replace(search, "<u>" + search + "</u>");
        if(!search.equals(searchNew))
        {
            result = result.replace(searchNew, "<u>" + searchNew + "</u>");
        }
        return result;
    }

}
