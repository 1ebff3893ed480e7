// Stand-in for the B4A runtime's ListViewWrapper: a ListView of single-line text rows.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    // The rows live in the ListView's adapter, so that every wrapper of the view sees them.
    private SingleLineAdapter adapter() {
        if (getObject().getAdapter() == null) {
            getObject().setAdapter(new SingleLineAdapter(getObject()));
        }
        return (SingleLineAdapter) getObject().getAdapter();
    }

    public SingleLineLayout getSingleLineLayout() {
        return adapter().layout;
    }

    public void AddSingleLine(String text) {
        adapter().items.add(text);
        adapter().notifyDataSetChanged();
    }

    public void Clear() {
        adapter().items.clear();
        adapter().notifyDataSetChanged();
    }

    public Object GetItem(int index) {
        return adapter().items.get(index);
    }

    public void RemoveAt(int index) {
        adapter().items.remove(index);
        adapter().notifyDataSetChanged();
    }

    public int getSize() {
        return adapter().items.size();
    }

    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
        private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static class SingleLineAdapter extends BaseAdapter {
        final ArrayList<Object> items = new ArrayList<>();
        final SingleLineLayout layout = new SingleLineLayout();

        SingleLineAdapter(ListView list) {
            layout.Label.setObject(new TextView(list.getContext()));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows take only text size and colour from Label, while B4A's rows also follow its
            // gravity and typeface.
            TextView row = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            TextView label = layout.Label.getObject();
            row.setTextSize(0, label.getTextSize());
            row.setTextColor(label.getTextColors());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            row.setText(BA.ObjectToString(items.get(position)));
            return row;
        }
    }
}
