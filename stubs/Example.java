// The example: plays the server's part on the stand-in host, with a player, a few kills and a reload.
import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		server.loadPlugin();
		Player steve = new Player("Steve", "stattrak.command");
		steve.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		server.dispatchCommand(steve, "stattrak");
		LivingEntity zombie = new LivingEntity();
		zombie.setKiller(steve);
		server.getPluginManager().callEvent(new EntityDeathEvent(zombie));
		Player alex = new Player("Alex");
		alex.setKiller(steve);
		server.getPluginManager().callEvent(new PlayerDeathEvent(alex));
		server.dispatchCommand(server.getConsoleSender(), "stattrak reload");
		System.out.println(steve.getName() + " was sent: " + steve.getMessages());
		ItemMeta meta = steve.getItemInHand().getItemMeta();
		System.out.println("Name: " + meta.getDisplayName() + "  Lore: " + meta.getLore());
	}
}
