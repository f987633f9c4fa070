/*
 * Menu items of a global menu reply. The list starts empty, and the getter returns that same list,
 * not a copy.
 */
package com.brivibex.poems.globalmenu;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class GlobalMenuResponse extends BaseResponse {

    private List<Menu> menu = new ArrayList<Menu>();

    /**
     * 
     * @return
     *     The menu
     */
    public List<Menu> getMenu() {
        return menu;
    }
}
