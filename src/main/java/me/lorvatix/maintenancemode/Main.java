/*
 * A Bukkit plugin that toggles a server-wide maintenance mode. While it is on, logins are refused
 * except for whitelisted players and operators, and server-list pings report zero max players with
 * a configurable MOTD. The on/off flag and the MOTD are held in fields that onEnable loads from
 * the config. The /maintenancemode command changes them and writes them back, so the state
 * survives restarts.
 */
package me.lorvatix.maintenancemode;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
     boolean MaintenanceMode=false;
     String Motd;
    String prefix = "§8[§bMaintenanceMode 1.9§8]§7 ";

    @SuppressWarnings("deprecation")
	public void onEnable(){
        Bukkit.getPluginManager().registerEvents(this, this);
        saveConfig();
        // A missing status key leaves the mode off, so a fresh config starts with joins open.
        MaintenanceMode= getConfig().get("MaintenanceMode.Status") != null ? getConfig().getBoolean("MaintenanceMode.Status") : false;
        // The default only applies while no MOTD is stored, so Motd gets this text until the
        // command saves one.
        getConfig().addDefault("MaintenanceMode.config.motd", "§a+++ THIS SERVER IS IN MAINTENANCEMODE +++");
        Motd=getConfig().getString("MaintenanceMode.config.motd");
        }




    @EventHandler
    public void onLogin(AsyncPlayerPreLoginEvent event){
        if(MaintenanceMode == true){
            // whitelisted players and operators may still join
            for(OfflinePlayer player : Bukkit.getWhitelistedPlayers()){
                // Names are compared case-insensitively; returning early leaves the login allowed.
                if(player.getName().equalsIgnoreCase(event.getName())){
                    return;
                }
            }
            // Operators who are not whitelisted still get in; everyone else is refused with a
            // fixed message.
            if(!Bukkit.getOfflinePlayer(event.getName()).isOp()){
                event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, "§4+++ SERVER IS IN MaintenanceMode +++");
            }
        }
    }

    @EventHandler
    public void onPing(ServerListPingEvent event){
        if(MaintenanceMode==true){
            // Zero max players lets the server list show the server as unavailable alongside the
            // maintenance MOTD.
            event.setMaxPlayers(0);
            event.setMotd(Motd);
        }
    }

    @Override
    public boolean onCommand(CommandSender s, Command c, String cl, String args[]) {

        if (c.getName().equalsIgnoreCase("MaintenanceMode")) {
            // A sender lacking both the permission and op status is refused before any argument is
            // read.
            if (!s.hasPermission("MaintenanceMode.perm") && !s.isOp()) {
                return false;
            }
            if (args.length == 0) {
                s.sendMessage(prefix + "§7Type §f/maintenancemode help §7for more Informations!");
            }
            if (args.length >= 1) {
                if (args[0].equalsIgnoreCase("help")) {
                    s.sendMessage(prefix + "§fby AlexMarlow");
                    s.sendMessage(prefix + "§aActivate §3the Maintenance Mode with /maintenancemode on");
                    s.sendMessage(prefix + "§cDeactivate §3the Maintenance Mode with /maintenancemode off");
                }
                  if (args[0].equalsIgnoreCase("on")) {
                	  MaintenanceMode=true;
                      s.sendMessage(prefix + "§aYou have activated the MaintenanceMode!");
                  } else if (args[0].equalsIgnoreCase("on")) {
                 }
                  // Every word after the first argument is joined into the MOTD, each followed by
                  // a space; "on Back soon" yields " Back soon ".
                  if(args.length>1){
                      String m = " ";
                      for(int i=1 ;  i < args.length ; i++) {
                          m += args[i] + " ";
                      }
                      // Setting the field in the same expression makes pings show the new MOTD
                      // immediately, without a reload.
                      getConfig().set("MaintenanceMode.config.motd", Motd=m);
                      this.saveConfig();
                      s.sendMessage("The Motd has been changed!");
                  }
                  if (args[0].equalsIgnoreCase("off")) {
                	  MaintenanceMode=false;
                      s.sendMessage(prefix + "§4You have deactivated the MaintenanceMode!");
                }
                // The status is written after every subcommand, including help, so the config
                // always mirrors the in-memory flag.
                getConfig().set("MaintenanceMode.Status", MaintenanceMode);
                saveConfig();
                return true;
          }
            return false;
        }
        return false;
    }

}
