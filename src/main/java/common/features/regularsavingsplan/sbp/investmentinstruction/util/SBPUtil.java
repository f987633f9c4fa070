/*
 * Narrows SBP update entries to one per counter ID before they are submitted.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import requests.rsp.sbp.UpdateEntry;

public class SBPUtil {
    // Keeps one entry per counter ID; a later non-deleted duplicate replaces the earlier one.
    public static List<UpdateEntry> removeDuplicateEntryList(List<UpdateEntry> updateEntries) {
        List<UpdateEntry> entryList = new ArrayList<>();
        // Maps each counter ID to its slot in entryList, so a replacement keeps the slot of the
        // first occurrence and output order follows first appearance.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

        for (int i = 0; i < updateEntries.size(); i++) {
            if (!map.containsKey(updateEntries.get(i).getCounterID())) {
                map.put(updateEntries.get(i).getCounterID(), entryList.size());
                entryList.add(updateEntries.get(i));
            } else {
                Integer index = map.get(updateEntries.get(i).getCounterID());
                // Any isDelete other than "N" (case-insensitive) leaves the earlier entry in
                // place. Example: [A:Y, B:N, A:N] gives [A:N, B:N].
                if (index != null && "N".equalsIgnoreCase(updateEntries.get(i).getIsDelete())) {
                    entryList.set(index, updateEntries.get(i));
                }
            }
        }
        return entryList;
    }
}
