package adapter;

import app.adapter.ItemAdapter;
import model.Item;
import model.Result;

import java.util.List;

/** The results of a search as cards; the player reads position and result (its play reply) here too. */
public class ResultAdapter extends ItemAdapter {
    public int position;
    public Result result;

    public ResultAdapter(OnItemClickListener listener) {
        super(listener);
    }

    /**
     * Appends after the current results; earlier results stay until the list is cleared.
     */
    public void addItems(List<? extends Item> list) {
        addAll(list);
    }
}
