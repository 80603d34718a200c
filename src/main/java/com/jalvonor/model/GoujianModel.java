/*
 * Keeps the in-memory list of component objects with soft deletion. deleteGoujing only flags a
 * component, restoreGoujing clears the flag, and clearGoujing removes it from the list. Lookups,
 * counts and getGoujians skip flagged components, while getDeletedGoujians returns only those.
 * Adding, deleting, restoring and clearing each refresh the main view's permission to add a report
 * from the count of live components. Callers must set an id, such as from generateId, before
 * adding.
 */
package com.jalvonor.model;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.GoujianObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class GoujianModel {
    private List<GoujianObject> goujians = new ArrayList<GoujianObject>();

    private static GoujianModel instance = null;

    private GoujianModel() {
    }

    public void clearData() {
        if (goujians != null)
            goujians.clear();
    }

    public void addGoujing(GoujianObject goujian) {
        if (goujian.getId() == null) {
            // A component without an id is rejected before it reaches the list.
            throw new IllegalArgumentException();
        }
        goujians.add(goujian);
        changeMenuStatus();
    }

    public int generateId() {
        if (goujians == null)
            return 0;
        int max = 0;
        // Deleted components still count, so their ids are not handed out again while they stay in
        // the list.
        for (GoujianObject g : goujians) {
            if (g.getId().intValue() > max) {
                max = g.getId().intValue();
            }
        }
        return max + 1;
    }

    private void changeMenuStatus() {
        // With three components and one flagged as deleted, the count is 2, so adding a report
        // stays allowed.
        boolean hasGoujian = getGoujianCount() > 0;
        HtyclientView.getView().setCanAddBaogao(hasGoujian);
    }

    public GoujianObject restoreGoujing(Integer id) {
        for (GoujianObject g : goujians) {
            // Matches regardless of the deleted flag; restoring a live component only refreshes
            // the menu state.
            if (g.getId().equals(id)) {
                g.setDeleted(false);
                changeMenuStatus();
                return g;
            }
        }
        return null;
    }

    public GoujianObject getGoujian(Integer id) {
        for (GoujianObject g : goujians) {
            if (!g.isDeleted() && g.getId().equals(id)) {
                return g;
            }
        }
        return null;
    }

    public GoujianObject deleteGoujing(Integer id) {
        for (GoujianObject g : goujians) {
            if (g.getId().equals(id)) {
                // Soft delete: the component stays in the list and appears in getDeletedGoujians
                // until clearGoujing removes it.
                g.setDeleted(true);
                changeMenuStatus();
                return g;
            }
        }
        return null;
    }

    public GoujianObject clearGoujing(Integer id) {
        for (GoujianObject g : goujians) {
            if (g.getId().equals(id)) {
                // Removing inside the for-each loop works here only because the method returns
                // right after.
                goujians.remove(g);
                changeMenuStatus();
                return g;
            }
        }
        return null;
    }

    public int getGoujianCount() {
        if (goujians == null)
            return 0;

        // List size minus flagged components: five stored with two deleted gives 3.
        return goujians.size() - getDeletedGoujianCount();
    }

    public int getDeletedGoujianCount() {
        int count = 0;
        for (GoujianObject g : goujians) {
            if (g.isDeleted())
                count++;
        }
        return count;
    }

    public int getMaxCeiquID() {
        int id = 0;
        for (Iterator<GoujianObject> it = getGoujians(); it.hasNext();) {
            GoujianObject g = it.next();
        }
        return id;
    }

    public Iterator<GoujianObject> getGoujians() {
        // Builds a separate list, so removing through this iterator does not change the model.
        List<GoujianObject> list = new ArrayList<GoujianObject>();
        for (GoujianObject g : goujians) {
            if (!g.isDeleted()) {
                list.add(g);
            }
        }
        return list.iterator();
    }

    public List<GoujianObject> getData() {
        // The live list, including deleted components.
        return goujians;
    }

    public Iterator<GoujianObject> getDeletedGoujians() {
        List<GoujianObject> list = new ArrayList<GoujianObject>();
        for (GoujianObject g : goujians) {
            if (g.isDeleted()) {
                list.add(g);
            }
        }
        return list.iterator();
    }

    public static GoujianModel getModel() {
        if (instance == null) {
            instance = new GoujianModel();
        }
        return instance;
    }

    public void sortGoujian(List<Integer> ids) {
        // Live components are gathered by id and removed, then appended in the order of ids, while
        // deleted ones keep their place at the front. Example: [A1, B2 deleted, C3] with ids [3,
        // 1] becomes [B2, C3, A1]. A live id left out of ids drops that component, and a repeated
        // id adds it twice.
        Map<Integer, GoujianObject> map = new HashMap<Integer, GoujianObject>();
        for (GoujianObject g : goujians) {
            if (!g.isDeleted())
                map.put(g.getId(), g);
        }

        for (Iterator<Entry<Integer, GoujianObject>> it = map.entrySet().iterator(); it
            .hasNext();) {
            Entry<Integer, GoujianObject> en = it.next();
            // remove(Object) drops the first element equal to the component.
            goujians.remove(en.getValue());
        }

        for (Integer id : ids) {
            goujians.add(map.get(id));
        }

    }

}
