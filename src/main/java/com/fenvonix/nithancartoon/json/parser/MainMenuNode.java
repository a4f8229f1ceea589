/*
 * Holds the list of menu entries that MenuParser builds from a JSON object's data array.
 */
package com.fenvonix.nithancartoon.json.parser;

import java.util.ArrayList;

public class MainMenuNode {
	public ArrayList<DataMenuNode> dataMenuNodes = null;

	public ArrayList<DataMenuNode> getDataMenuNodes() {
		return dataMenuNodes;
	}

	public void setDataMenuNodes(ArrayList<DataMenuNode> dataMenuNodes) {
		this.dataMenuNodes = dataMenuNodes;
	}

}
