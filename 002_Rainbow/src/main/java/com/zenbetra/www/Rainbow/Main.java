package com.zenbetra.www.Rainbow;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
	public final Logger logger = Logger.getLogger("Minecraft");
	
	
	
	@Override
	public void onDisable(){

		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled!");
	}

	@Override
	public void onEnable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + pdfFile.getVersion() + " Has Been Enabled!");
		// Without this registration onPlayChat never receives chat events.
		getServer().getPluginManager().registerEvents(this, this);
		

	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		@SuppressWarnings("unused")
		Player player = sender instanceof Player ? (Player) sender : null;
		
		
		
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}
	
	
	/**
	 * This runs off the main server thread, so the helpers it calls use only local state.
	 */
	@EventHandler
	public void onPlayChat(AsyncPlayerChatEvent event){
		// Second character of the message, or a space if the message is shorter
		char cha = event.getMessage().length() > 1 ? event.getMessage().charAt(1) : ' ';
		String msg = event.getMessage();
		
		
		// Words are matched whole, ignoring case, so "rainbows" is never recolored.
		if(msg.toLowerCase().contains("rainbow")){
			String[] words = msg.split(" ");
            StringBuilder builder = new StringBuilder();
               
            // Loop through each word of the message.
            for(String s : words)
            {
                // If the word is "rainbow", color each of its letters.
                if(s.equalsIgnoreCase("rainbow"))
                    s = rainbowText(s, cha);
                
                // Append the word to the new message.
                builder.append(" " + s);
            }
            
            // Drop the first word's leading space.
            event.setMessage(builder.toString().substring(1));
            
		}
		
	}

	public static ChatColor rColor(){
    	
	  Random random = new Random();
	   
      ChatColor[] valuesC = { ChatColor.RED, ChatColor.YELLOW, ChatColor.BLUE, 
    		  ChatColor.DARK_PURPLE, ChatColor.GREEN, ChatColor.BLACK, ChatColor.GRAY, 
    		  ChatColor.AQUA, ChatColor.DARK_BLUE, ChatColor.DARK_GREEN, ChatColor.DARK_AQUA, ChatColor.DARK_GRAY, 
    		  ChatColor.DARK_RED, ChatColor.GOLD, ChatColor.LIGHT_PURPLE, ChatColor.WHITE };
      return valuesC[random.nextInt(valuesC.length)];
      
    }
	
	public static String rainbowText(String text, char c){
    	//Get Each Char of a message into an Array
    	char[] letters = text.toCharArray();
    	String[] coloredLetter = new String[letters.length];
    	//Add Random Colour to each String that is in Array
    	for(int i = 0; i < letters.length; i++){
    		// Each letter gets its own color code, so "rainbow" becomes seven code-letter pairs;
    		// neighbors may repeat a color.
    		coloredLetter[i] = rColor() + "" + letters[i];
    	}
    	//Put all Strings in Array into 1 String
    	StringBuilder rText = new StringBuilder();
    	for(String coloredLetters : coloredLetter){
    		rText.append(coloredLetters);
    	}
    	//Reset the colour after the coloured text
    	return rText.toString() + ChatColor.RESET;
    	
    }
    
    
}
