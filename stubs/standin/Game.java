// Part of the stand-in host (Minecraft's integrated server and client are not served by any
// registry): one world seen by a server level and a client level, one player on each side, ticks,
// commands, item use, relog and HUD frames, each posting the events Forge posts.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Game {
    private static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("Player".getBytes());

    public final Level.Data world = new Level.Data();
    public final Level serverLevel = new Level(false, world);
    public final Level clientLevel = new Level(true, world);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final Recipes serverRecipes;
    public final Recipes clientRecipes;
    private final Consumer<String> out;
    private final Queue<Runnable> clientWork = new ArrayDeque<>();
    public ServerPlayer player;
    public LocalPlayer clientPlayer;
    public int permissionLevel = 2;

    /** Loads the mods (once per run), registers the commands, reads the recipes and joins the player. */
    public Game(Path gameDir, Consumer<String> out) throws IOException, ReflectiveOperationException {
        this.out = out;
        ForgeRegistries.BIOMES.register(ResourceLocation.fromNamespaceAndPath("minecraft", "plains"), world.biome);
        List<ModLoader.LoadedMod> mods = ModLoader.load(gameDir.resolve("config"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        this.serverRecipes = Recipes.load(mods.stream().map(ModLoader.LoadedMod::root).toList());
        this.clientRecipes = serverRecipes.sendToClient();
        join(null, null);
    }

    /** A new player on each side; a saved player comes back as it was. */
    private void join(ServerPlayer saved, CompoundTag savedCaps) {
        player = new ServerPlayer(serverLevel, PLAYER_ID);
        clientPlayer = new LocalPlayer(clientLevel, PLAYER_ID);
        player.setPos(0.5, 64, 0.5);
        if (saved != null) {
            copyState(saved, player);
            player.loadCapabilities(savedCaps);
        }
        Minecraft.getInstance().setPlayer(clientPlayer);
        mirror();
    }

    /** Position, look, body, game mode, items and effects, as a save or the client's copy keeps them. */
    private static void copyState(Player from, Player to) {
        to.setPos(from.m_20185_(), from.m_20186_(), from.m_20189_());
        to.setLook(from.getLookAngle());
        to.setHealth(from.getHealth());
        to.setAirSupply(from.m_20146_());
        to.setGameMode(from.getGameMode());
        to.setSprinting(from.isSprinting());
        for (int i = 0; i < from.getInventory().items.size(); i++) {
            to.getInventory().items.set(i, from.getInventory().items.get(i).m_41777_());
        }
        for (int i = 0; i < 4; i++) {
            to.getInventory().armor.set(i, from.getInventory().getArmor(i).m_41777_());
        }
        to.getInventory().offhand = from.getInventory().offhand.m_41777_();
        to.removeAllEffects();
        from.getActiveEffects().forEach(e -> to.addEffect(new MobEffectInstance(e.getEffect(), e.getDuration(), e.getAmplifier())));
    }

    /** The player leaves (capabilities saved as NBT) and joins again (loaded). */
    public CompoundTag relog() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        CompoundTag caps = player.saveCapabilities();
        join(player, caps);
        return caps;
    }

    /** Runs a typed command as the player, or as the server console (level 4, no player). */
    public void command(String line, boolean console) {
        CommandSourceStack source = new CommandSourceStack(console ? null : player, console ? 4 : permissionLevel, out);
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            out.accept("error: " + e.getMessage());
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.dayTime++;
            tickPlayer(player, player::tickBody);
            clientTurn();
            tickPlayer(clientPlayer, () -> clientPlayer.setTickCount(clientPlayer.tickCount + 1));
        }
    }

    /** The client reads what the server sent, runs the work its handlers queued, and follows the player. */
    public void clientTurn() {
        while (!player.connection.isEmpty()) {
            player.connection.poll().accept(clientWork);
        }
        while (!clientWork.isEmpty()) {
            clientWork.poll().run();
        }
        mirror();
    }

    private static void tickPlayer(Player player, Runnable body) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        body.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** The client's copy of the player follows the server's. */
    private void mirror() {
        copyState(player, clientPlayer);
    }

    public void look(BlockPos target) {
        Vec3 center = new Vec3(target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5);
        player.setLook(center.subtract(player.getEyePosition()));
        mirror();
    }

    /** Right-click: on the block in reach (fluids let the ray through), else in the air. */
    public void use() {
        Vec3 eyes = player.getEyePosition();
        BlockHitResult hit = serverLevel.clip(new ClipContext(eyes, eyes.add(player.getLookAngle().scale(5.0)), ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            useOn(hit.m_82425_());
        } else {
            useItem();
        }
    }

    /** Right-click on a block: the item's useOn, and its use when that passes. */
    public void useOn(BlockPos pos) {
        if (player.isSpectator()) {
            return;
        }
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResult result = stack.getItem().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(false, pos, Direction.UP)));
        out.accept("useOn " + pos + ": " + result);
        if (result == InteractionResult.PASS) {
            useItem();
        }
        mirror();
    }

    /** Right-click in the air: the item's use, whose stack goes into the hand. */
    public void useItem() {
        if (player.isSpectator()) {
            return;
        }
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResultHolder<ItemStack> result = stack.getItem().m_7203_(serverLevel, player, InteractionHand.MAIN_HAND);
        if (result.getObject() != stack) {
            player.m_21008_(InteractionHand.MAIN_HAND, result.getObject().isEmpty() ? ItemStack.EMPTY : result.getObject());
        }
        out.accept("use: " + result.getResult() + (player.isUsingItem() ? ", using for " + player.getUseItemRemainingTicks() + " ticks" : ""));
        mirror();
    }

    public void release() {
        player.releaseUsingItem();
        mirror();
    }

    /** Crafts the held stack (slot 0) with the first matching recipe of the type. */
    public void craft(RecipeType<?> type) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        Container container = slot -> slot == 0 ? held : ItemStack.EMPTY;
        Recipe<Container> recipe = serverRecipes.getRecipeFor(type, container, serverLevel);
        if (recipe == null) {
            out.accept("no recipe matches " + held);
            return;
        }
        ItemStack result = recipe.m_5874_(container, RegistryAccess.EMPTY);
        out.accept("crafted " + result + " with " + recipe.m_6423_());
        held.m_41774_(1);
        if (held.isEmpty()) {
            player.m_21008_(InteractionHand.MAIN_HAND, result);
        } else if (!player.getInventory().m_36054_(result)) {
            player.m_36176_(result, false);
        }
        mirror();
    }

    /** One HUD frame: Pre and Post for each vanilla overlay; a cancelled overlay gets no Post. */
    public List<String> render() {
        clientTurn();
        List<String> frame = new ArrayList<>();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            GuiGraphics graphics = new GuiGraphics();
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, overlay.type()))) {
                frame.add(overlay.id() + " cancelled");
                continue;
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
            graphics.getDraws().forEach(draw -> frame.add(overlay.id() + ": " + draw));
        }
        return frame;
    }
}
