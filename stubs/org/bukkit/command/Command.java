// Stand-in for the server API's Command: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
}
