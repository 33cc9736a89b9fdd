package me.bil0203.bplugin;

/**
 * Created by MainClass with the plugin; warps themselves are kept in config.yml.
 */
public class WarpFileHandler {

	public WarpFileHandler(MainClass plugin) {
	}

}
