// Stand-in for the server API's Plugin: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
