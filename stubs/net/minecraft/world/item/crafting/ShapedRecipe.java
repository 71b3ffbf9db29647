// Stand-in for Minecraft's ShapedRecipe: only its reading of a result stack.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public final class ShapedRecipe {
    private ShapedRecipe() {}

    /** itemStackFromJson: "item" and an optional "count". */
    public static ItemStack m_151274_(JsonObject json) {
        int count = GsonHelper.getAsInt(json, "count", 1);
        if (count < 1) {
            throw new JsonSyntaxException("Invalid output count: " + count);
        }
        return new ItemStack(Ingredient.itemFromJson(json), count);
    }
}
