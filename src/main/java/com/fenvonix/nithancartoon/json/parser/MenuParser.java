/*
 * Turns a JSON object's data array into a MainMenuNode, with one node for each array element that
 * reads back as an object.
 */
package com.fenvonix.nithancartoon.json.parser;

import com.fenvonix.nithancartoon.json.JsonCacheException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuParser {


    public static MainMenuNode getDataFromJSON(JSONObject j) {
        MainMenuNode m = new MainMenuNode();
        m.setDataMenuNodes(getDataFromJSONDataMenu(JsonCacheException.JsonCacheToArray(j, "data")));
        return m;
    }

    /**
     * Always returns a list and never null: a null array gives an empty list, and elements that
     * come back null are skipped.
     */
    public static ArrayList<DataMenuNode> getDataFromJSONDataMenu(JSONArray array) {
        ArrayList<DataMenuNode> d = new ArrayList<DataMenuNode>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject j = JsonCacheException.JsonCacheArrToObjectList(array, i);
                if (j != null) {
                    DataMenuNode dt = new DataMenuNode();
                    // The menu key goes into setYear and the playlist_id key into setId_ep.
                    dt.setYear(JsonCacheException.JsonCacheToString(j, "menu"));
                    dt.setId_ep(JsonCacheException.JsonCacheToString(j, "playlist_id"));
                    d.add(dt);
                }
            }
            return d;
        }

        return d;
    }

}
