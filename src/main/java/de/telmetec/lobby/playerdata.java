/*
 * Wraps one YAML file per player, named by UUID under the plugin's playerdata folder, storing
 * whether other players are hidden for them, false by default. Callers create a new instance for
 * each read or write.
 */
package de.telmetec.lobby;

import de.TelmeTec.CoreAPI.YamlManager;

import org.bukkit.entity.Player;

public class playerdata {
	
	YamlManager data;
	
	public playerdata(Player p) {
		this.data = new YamlManager(main.instance.getName() + "/playerdata/" + p.getUniqueId().toString(), "conf");
		this.data.initalize();
		
		this.data.copyDefaults(true);
		
		this.data.addDefault("hide-players", false);
	}
	
	public void setPlayerHide(boolean value) {
		if (!value) {
			this.data.set("hide-players", false);
		} else {
			this.data.set("hide-players", true);
		}
	}
	
	public boolean getPlayerHide() {
		if (!this.data.getBoolean("hide-players")) {
			return false;
		} else {
			return true;
		}
	}
}
