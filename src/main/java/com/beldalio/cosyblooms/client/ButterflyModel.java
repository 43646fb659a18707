/*
 * The butterfly's model: a thin body with a wing on each side. In flight the wings beat with
 * the butterfly's age; landed, they stay folded up together.
 */
package com.beldalio.cosyblooms.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.util.Mth;

/** Body and two wings, posed from a {@link ButterflyRenderState}. */
public class ButterflyModel extends EntityModel<ButterflyRenderState> {
    /** The wing angle, in radians from flat, while the butterfly rests. */
    private static final float FOLDED = 1.3F;

    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public ButterflyModel(ModelPart root) {
        super(root);
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, -3.0F, 1, 1, 6),
            PartPose.offset(0, 22, 0));
        root.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(0, 8).addBox(0, 0, -3.5F, 5, 0, 7),
            PartPose.offset(0.5F, 22, 0));
        root.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 16).addBox(-5, 0, -3.5F, 5, 0, 7),
            PartPose.offset(-0.5F, 22, 0));
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(ButterflyRenderState state) {
        super.setupAnim(state);
        float angle = state.landed ? FOLDED : Mth.cos(state.ageInTicks * 1.7F) * 0.9F;
        leftWing.zRot = -angle;
        rightWing.zRot = angle;
    }
}
