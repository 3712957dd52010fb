/*
 * Implements a Bukkit plugin whose command handler answers "/ui <player>" by sending the calling
 * player a block of chat lines about an online target player: name, UUID, game mode, world, block
 * coordinates, health, IP address and ping. Each value comes from one of the small static getters,
 * except ping, which getPing reads through reflection on the server implementation. getPing uses
 * getServerVersion to build the versioned class name it loads. Every lookup, whether it succeeds
 * or fails, is logged to the console.
 */
package me.fenmerio.dev;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	//Plugin Startup Logic
	
	@Override
	public void onEnable() {}
	
	//Plugin Shutdown Logic
    @Override
    public void onDisable() {}
    
    
	//CraftBukkit package version followed by a dot, or empty if the package has none
    public String getServerVersion()
    {
          // Matches an optional "v", a digit, a separator, a digit, a separator, then any run of
          // "R" or digits; for example "v1_8_R3" matches.
          java.util.regex.Pattern versionPattern = java.util.regex.Pattern.compile("(v|)[0-9][_.][0-9][_.][R0-9]*");
          String pkg = Bukkit.getServer().getClass().getPackage().getName();
          // If the name has no dot, lastIndexOf gives -1, so the whole package name is kept.
          String version = pkg.substring(pkg.lastIndexOf('.') + 1);
          if (!versionPattern.matcher(version).matches())
          {
              version = "";
          }
          // The trailing dot lets getPing put the result straight before "entity."; an empty
          // result gives "org.bukkit.craftbukkit.entity.CraftPlayer".
          return !"".equals(version) ? version + "." : "";
    }


    //Read the ping field of the server-side player through reflection
    public int getPing(Player player) throws Exception
    {
          // Class.forName throws if no class has this name, and getPing passes that exception on
          // to its caller.
          Class<?> craftPlayer = Class.forName("org.bukkit.craftbukkit." + getServerVersion() + "entity.CraftPlayer");
          Object converted = craftPlayer.cast(player);
          Method handle = converted.getClass().getMethod("getHandle");
          Object entityPlayer = handle.invoke(converted);
          // getField finds only public fields, so a missing or non-public "ping" field raises an
          // exception instead of returning a value.
          Field pingField = entityPlayer.getClass().getField("ping");
          return pingField.getInt(entityPlayer);
    }
    
    //get IP address of the player
    public static String getIP(Player p) {
    	return p.getAddress().getAddress().getHostAddress();	
    }
    
    //get the player's UUID
	public static UUID getUUID(Player p) {
		return p.getUniqueId();
	}
	
	//Get Player Name
	public static String getName(Player p) {
		return p.getName();
	}
	
	//Get Player Gamemode
	public static GameMode getGamemode(Player p) {
		return p.getGameMode();
	}
	
	//Get Player Health
	public static int getHealth(Player p) {
		// The cast drops the fraction, so a health of 19.5 is shown as 19.
		return (int) p.getHealth();
	}
	
	//Get Location
	
	public static String getWorld(Player p) {
		return p.getWorld().getName();
	}
	
	public static int getLocX(Player p) {
		// The cast truncates toward zero, so an X of -3.7 becomes -3, not -4; the same holds for Y
		// and Z.
		return (int) p.getLocation().getX();
	}
	
	public static int getLocY(Player p) {
		return (int) p.getLocation().getY();
	}
	
	public static int getLocZ(Player p) {
		return (int) p.getLocation().getZ();
	}
	 
	//Command Check
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	if(!(sender instanceof Player)) {
    		sender.sendMessage(ChatColor.RED + "Sorry, You must be a player to execute this.");
    		// Returning false makes Bukkit also show the command's usage text.
    		return false;
    	}
    	
    	Player p = (Player) sender;
    	
    	// Any other command name skips this block and reaches the final return false.
    	if(cmd.getName().equalsIgnoreCase("ui")) {
    		if(!p.hasPermission("ui.view")) {
    			p.sendMessage(ChatColor.RED + "Sorry, you dont have permission to execute this.");
    			return false;
    		}
    		if(args.length !=1) {
    			p.sendMessage(ChatColor.RED + "Usage: /ui <player>");
    			return false;
    		}
    		
    		// Returns null when no online player matches, which is handled by the branch below.
    		Player targetP = getServer().getPlayer(args[0]);
            	
            if(targetP == null) {
            	getServer().getConsoleSender().sendMessage(ChatColor.RED + "User, " + ChatColor.GOLD + p.getName() + ChatColor.RED + " Failed lookup on the user: " + ChatColor.GOLD + args[0] + ChatColor.RED + "." );
            	p.sendMessage(ChatColor.GRAY + "------------- " +  ChatColor.GOLD + "User Info" + ChatColor.GRAY + " -------------");
                p.sendMessage(ChatColor.RED + "Sorry the player: " +  ChatColor.GOLD + args[0] + ChatColor.RED + " is not online.");
                p.sendMessage(ChatColor.GRAY + "-----------------------------------");	
                return false;
            }
            //log
            getServer().getConsoleSender().sendMessage(ChatColor.RED + "User, " + ChatColor.GOLD + p.getName() + ChatColor.RED + " Looked up the user: " + ChatColor.GOLD + getName(targetP) + ChatColor.RED + "." );
            //print the data
            p.sendMessage(ChatColor.GRAY + "---------------- " +  ChatColor.GOLD + "User Info" + ChatColor.GRAY + " ----------------");
            p.sendMessage(ChatColor.RED + "Name: " +  ChatColor.GOLD +  getName(targetP));
            p.sendMessage(ChatColor.RED + "UUID: " +  ChatColor.GOLD + getUUID(targetP));
            p.sendMessage(ChatColor.RED + "Gamemode: " +  ChatColor.GOLD +  getGamemode(targetP));
            p.sendMessage(ChatColor.RED + "World: " + ChatColor.GOLD + getWorld(targetP));
            p.sendMessage(ChatColor.RED + "Location: " + ChatColor.GOLD + "X: " + getLocX(targetP) + " Y: " + getLocY(targetP) + " Z: " + getLocZ(targetP));
            p.sendMessage(ChatColor.RED + "Health: " + ChatColor.GOLD +  getHealth(targetP));
            p.sendMessage(ChatColor.RED + "IP: " + ChatColor.GOLD + getIP(targetP));
            // If the reflective read fails, the stack trace goes to the console and the Ping line
            // is left out, but the footer line is still sent.
            try {
				p.sendMessage(ChatColor.RED + "Ping: " + ChatColor.GOLD + getPing(targetP) + "ms");
            } catch (Exception e) {
            	e.printStackTrace();
            }
            p.sendMessage(ChatColor.GRAY + "-----------------------------------------");

    	}
        // Every path returns false, a successful lookup included, so Bukkit shows the usage text
        // after the info block as well.
        return false;
    }
}
