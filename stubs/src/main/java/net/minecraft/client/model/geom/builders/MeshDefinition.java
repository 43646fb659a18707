// Stand-in for Minecraft (the host).
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(PartPose.offset(0, 0, 0));

    public PartDefinition getRoot() {
        return root;
    }
}
