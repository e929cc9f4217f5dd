/*
 * Draws equipped gear on biped entities in seven slots, trying vanilla armor rendering first and
 * falling back to the mod's own equippable items. The per-frame entry point packs the animation
 * values into a Rotations record and calls renderArmorLayer once per slot in a fixed order. Both
 * render paths share getAndPrepareModel, which picks the slot's model, lets Forge swap it,
 * animates it and hides every part but the slot's own. Glint rendering changes GL state and resets
 * what it changed before returning, so later layers see the state they expect.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.EquippableItem
import com.mojang.blaze3d.platform.GlStateManager
import com.mojang.blaze3d.platform.GlStateManager.DestFactor
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ArmorItem
import net.minecraft.item.IDyeableArmorItem
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.ForgeHooksClient

@OnlyIn(Dist.CLIENT)
class BetterArmorLayer<T : LivingEntity, M : BipedModel<T>>(renderer: IEntityRenderer<T, M>,
    modelLeggings: BipedModel<T>,
		modelArmor: BipedModel<T>) : LayerRenderer<T, M>(renderer) {
	/**
	 * FEET, CHEST and HEAD share modelArmor, while GLOVES and HAND each get a separate instance
	 * built here; getAndPrepareModel throws for any slot missing from this map.
	 */
	private val models: Map<EquipmentSlot, BipedModel<T>> = mapOf(
			EquipmentSlot.FEET to modelArmor,
			EquipmentSlot.LEGS to modelLeggings,
			EquipmentSlot.CHEST to modelArmor,
			EquipmentSlot.HEAD to modelArmor,

			EquipmentSlot.GLOVES to BipedModel(0.5f),
			EquipmentSlot.HAND to BipedModel(0.5f),
			EquipmentSlot.NECK to BipedModel(1.0f),
	)

	/**
	 * Bundles the animation values so they can be passed through the helpers as one argument.
	 */
	private data class Rotations(val limbSwing: Float,
	                             val limbSwingAmount: Float, val partialTicks: Float, val ageInTicks: Float,
	                             val netHeadYaw: Float,
	                             val headPitch: Float, val scale: Float
	)

	override fun func_212842_a_(
			 entity: T,
			 limbSwing: Float,
			 limbSwingAmount: Float,
			 partialTicks: Float,
			 ageInTicks: Float,
			 netHeadYaw: Float,
			 headPitch: Float,
			 scale: Float

	) {
		// The slot order is the draw order; HAND and NECK pass true, so they never draw the
		// enchantment glint.
		val rotations = Rotations(limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale)

		this.renderArmorLayer(entity, rotations, EquipmentSlot.CHEST)
		this.renderArmorLayer(entity, rotations, EquipmentSlot.LEGS)
		this.renderArmorLayer(entity, rotations, EquipmentSlot.FEET)
		this.renderArmorLayer(entity, rotations, EquipmentSlot.HEAD)

		this.renderArmorLayer(entity, rotations, EquipmentSlot.GLOVES)
		this.renderArmorLayer(entity, rotations, EquipmentSlot.HAND, true)
		this.renderArmorLayer(entity, rotations, EquipmentSlot.NECK, true)
	}

	private fun setLivingAnimations(model: BipedModel<T>, entity: T, rotations: Rotations) {
		model.func_212843_a_(entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.partialTicks)
	}

	private fun render(model: BipedModel<T>, entity: T, rotations: Rotations) {
		model.func_78088_a(entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.ageInTicks, rotations.netHeadYaw, rotations.headPitch, rotations.scale)
	}

	override fun func_177142_b(): Boolean {
		return false
	}


	/**
	 * Splits a packed 0xRRGGBB int into 0..1 channels, e.g. 0xFF8000 gives (1.0, about 0.502,
	 * 0.0); bits above 24 are ignored.
	 */
	private fun getRGB(color: Int): Triple<Float, Float, Float> {
		val r = ((color shr 16) and 0xFF) / 255.0f
		val g = ((color shr 8) and 0xFF) / 255.0f
		val b = (color and 0xFF) / 255.0f
		return Triple(r, g, b)
	}


	/**
	 * Returns false, letting the caller fall back, when the slot has no parent, the stack is not
	 * an ArmorItem, or the item's slot does not match the parent.
	 */
	private fun tryRenderVanilla(entity: T, rotations: Rotations, slot: EquipmentSlot, skipGlint: Boolean): Boolean {
		val parent = slot.parent ?: return false
		val stack = entity.func_184582_a(parent)
		val item = stack.func_77973_b() as? ArmorItem ?: return false
		if (item.func_185083_B_() != parent) {
			return false
		}

		val armorModel = getAndPrepareModel(entity, rotations, slot, stack)
		this.func_215333_a(getArmorResource(entity, stack, slot, null))

		val dyeable = stack.func_77973_b() as? IDyeableArmorItem
		val color = dyeable?.func_200886_f(stack)
		// Dyeable armor is drawn twice: once tinted with the base texture, then in white with the
		// overlay texture bound; other armor is drawn once with the base texture.
		if (color != null) {
			val (r, g, b) = getRGB(color)
			GlStateManager.color3f(r, g, b)
			render(armorModel, entity, rotations)
			this.func_215333_a(getArmorResource(entity, stack, slot, "overlay"))
		}

		// Resetting to white also keeps the tint from leaking into later draws.
		GlStateManager.color3f(1.0f, 1.0f, 1.0f)
		render(armorModel, entity, rotations)
		if (!skipGlint && stack.func_77962_s()) {
			this.renderGlint(entity, armorModel, rotations)
		}

		return true
	}

	/**
	 * Handles items that are EquippableItem and declare exactly this slot; anything else is
	 * silently skipped.
	 */
	private fun tryRenderRSMC(entity: T, rotations: Rotations, slot: EquipmentSlot, skipGlint: Boolean) {
	    val parent = slot.parent
        // Slots without a vanilla counterpart are read from the RSMC equipment inventory
        val stack = parent?.let { entity.func_184582_a(it) } ?: entity.getRsmc().equipment.inventory.func_70301_a(slot.index)
        val equippable = stack.func_77973_b() as? EquippableItem ?: return
        if (equippable.equipmentSlot != slot) {
            return
        }

        val armorModel = getAndPrepareModel(entity, rotations, slot, stack)

        // Each layer binds its own texture and tint and redraws the same prepared model, so later
        // layers paint over earlier ones.
        for ((texture, color) in equippable.getLayers(entity, stack)) {
            val (r, g, b) = getRGB(color)
            this.func_215333_a(getArmorResource(texture))
            GlStateManager.color3f(r, g, b)
            render(armorModel, entity, rotations)
        }

        GlStateManager.color3f(1.0f, 1.0f, 1.0f)
        if (!skipGlint && stack.func_77962_s()) {
            this.renderGlint(entity, armorModel, rotations)
        }
    }

    /**
     * getOrPut keeps one ResourceLocation per texture string instead of creating a new one every
     * frame.
     */
    private fun getArmorResource(texture: String): ResourceLocation {
        return ARMOR_TEXTURE_RES_MAP.getOrPut(texture) { ResourceLocation(texture) }
    }

    /**
     * The RSMC path runs only when the vanilla path returns false.
     */
    private fun renderArmorLayer(entity: T, rotations: Rotations, slot: EquipmentSlot, skipGlint: Boolean = false) {
		if (tryRenderVanilla(entity, rotations, slot, skipGlint)) {
			return
		}
        tryRenderRSMC(entity, rotations, slot, skipGlint)

	}

	private fun getAndPrepareModel(entity: T, rotations: Rotations, slot: EquipmentSlot, stack: ItemStack): BipedModel<T> {
		val model = models[slot]
			?: throw RuntimeException("unsupported model: $slot")
		// Only slots with a vanilla parent are offered to Forge for a replacement model; the
		// others always use the map's model.
		val armorModel = slot.parent?.let { ForgeHooksClient.getArmorModel(entity, stack, it, model) } ?: model

		// The unchecked cast holds because M is bounded by BipedModel<T>; the layer's model is
		// handed the armor model before animations are set.
		@Suppress("UNCHECKED_CAST")
		(this.func_215332_c() as BipedModel<T>).func_217148_a(armorModel)
		setLivingAnimations(armorModel, entity, rotations)
		setModelSlotVisible(armorModel, slot)
		return armorModel
	}

	/**
	 * Builds the vanilla-style path and lets Forge override it, e.g. material "iron" on HEAD with
	 * type null gives "minecraft:textures/models/armor/iron_layer_1.png", while "rsmc:bronze" on
	 * LEGS with "overlay" gives "rsmc:textures/models/armor/bronze_layer_2_overlay.png".
	 */
	private fun getArmorResource(entity: Entity, stack: ItemStack, slot: EquipmentSlot, type: String?): net.minecraft.util.ResourceLocation {
		val item = stack.func_77973_b() as net.minecraft.item.ArmorItem
		val material = item.func_200880_d()
		val name = material.func_200897_d()
		val stop = name.indexOf(':')
		val (domain, texture) =
			if (stop != -1) name.substring(0, stop) to name.substring(stop + 1)
			else "minecraft" to name

		// Only LEGS uses the second texture sheet.
		val alt = if (slot == EquipmentSlot.LEGS) 2 else 1
		val suffix = if (type != null) "_$type" else ""
		val path = "$domain:textures/models/armor/${texture}_layer_$alt$suffix.png"
		val resolved = ForgeHooksClient.getArmorTexture(entity, stack, path, slot.parent, type)
		return ARMOR_TEXTURE_RES_MAP.getOrPut(resolved) { ResourceLocation(resolved) }
	}

	/**
	 * Hides every part first, so a model shared by several slots never keeps parts from the
	 * previous slot; a null showModel leaves the model fully hidden.
	 */
	private fun setModelSlotVisible(model: BipedModel<T>, slot: EquipmentSlot) {
		model.func_178719_a(false)
		slot.showModel?.invoke(model)
	}

	private fun <E : Entity> renderGlint(entity: E, entityModel: EntityModel<E>, rotations: Rotations) {
		// Ticks alive plus the partial tick gives a smoothly increasing value that scrolls the
		// glint texture.
		val f = entity.field_70173_aa.toFloat() + rotations.partialTicks
		this.func_215333_a(ENCHANTED_ITEM_GLINT_RES)
		val gamerenderer = Minecraft.func_71410_x().field_71460_t
		gamerenderer.func_191514_d(true)
		GlStateManager.enableBlend()
		GlStateManager.depthFunc(514)
		GlStateManager.depthMask(false)
		GlStateManager.color4f(0.5f, 0.5f, 0.5f, 1.0f)

		// Two passes with different rotation and speed give the crossed glint pattern.
		for (i in 0..1) {
			renderOnePass(i, f, entityModel, entity, rotations)
		}

		// Undoes the texture-matrix changes and the depth, blend and lighting settings made for
		// the glint.
		GlStateManager.matrixMode(5890)
		GlStateManager.loadIdentity()
		GlStateManager.matrixMode(5888)
		GlStateManager.enableLighting()
		GlStateManager.depthMask(true)
		GlStateManager.depthFunc(515)
		GlStateManager.disableBlend()
		gamerenderer.func_191514_d(false)
	}

	private fun <E : Entity> renderOnePass(i: Int, f: Float, entityModel: EntityModel<E>, entity: E, rotations: Rotations) {
		GlStateManager.disableLighting()
		GlStateManager.blendFunc(SourceFactor.SRC_COLOR, DestFactor.ONE)
		GlStateManager.color4f(0.38f, 0.19f, 0.608f, 1.0f)
		GlStateManager.matrixMode(5890)
		GlStateManager.loadIdentity()
		GlStateManager.scalef(0.33333334f, 0.33333334f, 0.33333334f)
		// Pass 0 rotates by 30 degrees and pass 1 by -30 degrees.
		GlStateManager.rotatef(30.0f - i.toFloat() * 60.0f, 0.0f, 0.0f, 1.0f)
		// The scroll speed is f*0.02 for pass 0 and f*0.08 for pass 1, so at f = 100 the offsets
		// are 2.0 and 8.0.
		GlStateManager.translatef(0.0f, f * (0.001f + i.toFloat() * 0.003f) * 20.0f, 0.0f)
		GlStateManager.matrixMode(5888)
		entityModel.func_78088_a(entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.ageInTicks, rotations.netHeadYaw, rotations.headPitch, rotations.scale)
		// Returns the blend function to ONE, ZERO after each pass.
		GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ZERO)
	}

}
