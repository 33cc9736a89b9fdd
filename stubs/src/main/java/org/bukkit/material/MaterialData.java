// Stand-in for the Bukkit server API, not the real library: the material of a stack, with data 0.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type + "(0)";
	}
}
