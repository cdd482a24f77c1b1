package com.solrotro.calendar.ui.nongli;

import androidx.lifecycle.Observer;

import com.solrotro.calendar.model.ChineseScript;
import com.solrotro.calendar.model.Direction;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the place-luck list: each god with the direction that the data gives it on the shown day.
 */
public final class JiShenObserver implements Observer<Direction[]> {
    /** The gods in simplified and traditional script, in the order of NongliViewModel.jiShen. */
    public static final String[][] GODS = {{"喜神", "喜神"}, {"贵神", "貴神"}, {"财神", "財神"}, {"吉门", "吉門"},
            {"生门", "生門"}, {"开门", "開門"}, {"恶神", "惡神"}, {"五鬼", "五鬼"}, {"死门", "死門"}};

    public final NongliFragment fragment;

    public JiShenObserver(NongliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Direction[] directions) {
        // A god with no direction is left out. The list can then be shorter than GODS, and
        // positions do not match GODS indices.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < GODS.length; i++) {
            // directions needs at least GODS.length entries. load() builds nine, one per god.
            if (directions[i] != null) {
                items.add(ChineseScript.pick(GODS[i][0], GODS[i][1]) + "\n"
                        + ChineseScript.pick(directions[i].titleZhCn, directions[i].titleZhTw));
            }
        }
        fragment.placeLuckAdapter.items = items;
        fragment.placeLuckAdapter.notifyDataSetChanged();
    }
}
