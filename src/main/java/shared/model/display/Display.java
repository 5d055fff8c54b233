/*
 * Opens a Swing window holding a Java 3D canvas and keeps one scene node per particle under the
 * canvas's simulation group. Each particle is a BranchGroup holding a TransformGroup holding a
 * Primitive, and its id sits in particleRefs at index i while its branch is child i+3, the first
 * three children being left to the canvas. All per-particle methods find a particle by scanning
 * particleRefs and then reach into child i+3, so the two lists must grow, shrink and reorder
 * together. Positions and shape sizes are multiplied by scale going into the scene, and
 * translateParticle divides by it when reading a position back.
 */
package shared.model.display;

import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.geometry.Sphere;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Material;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

import shared.model.display.canvas.SimulationCanvas;

public class Display
{
    /**
     * Children 0 to 2 are never removed here; particle branches start at index 3.
     */
    TransformGroup simulationGroup;
    /**
     * Parallel to the particle branches: the id at index i belongs to child i+3 of
     * simulationGroup.
     */
    Vector particleRefs;
    /**
     * Factor from model units to scene units, applied to positions and to shape sizes when they
     * are set.
     */
    float scale;
    public Display()
    {
        try
        {
            // If the system look and feel can't be set, the exception is ignored and Swing's
            // default is kept.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) { }
        JFrame frame = new JFrame("Protein Simulation Package - Alex Sample, 2002.");
        frame.setSize(800, 600);
        frame.getContentPane().setLayout(new BorderLayout());
        SimulationCanvas simulationCanvas = new SimulationCanvas();
        frame.getContentPane().add(simulationCanvas, BorderLayout.CENTER);
        simulationGroup = simulationCanvas.getSimulationGroup();
        frame.setVisible(true);
        particleRefs = new Vector(); //Stores the ids of all of the particle shapes
        // A scale of 1 draws model units unchanged until setScale is called.
        scale = 1;
    }
    // removes all objects after the first three children of the simulation group, then adds new objects
    public void initialiseParticles(String[] particleRefs)
    {
        // Removes from the last child down to index 3 so each removal leaves the indices still to
        // visit unchanged; with 6 children it removes 5, 4 and then 3.
        for (int i = simulationGroup.numChildren()-1; i>2; i--)
        {
            System.out.println(i);
            simulationGroup.removeChild(i);
        }
        // Cleared together with the branches above so the index pairing starts again from zero.
        this.particleRefs.removeAllElements();
        for (int i = 0; i<particleRefs.length; i++)
        {
            // Empty ids get neither a branch nor an entry, so the pairing still holds.
            if (!particleRefs[i].equals(""))
                createJ3dObject(particleRefs[i]);
        }
    }
    public void createJ3dObject(String particleRef)
    {
        // Java 3D only lets a live scene read or change an attribute whose capability was set
        // beforehand, hence the many setCapability calls before the branch is attached.
        Appearance particleAppearance = new Appearance();
        RenderingAttributes renderAttribute = new RenderingAttributes();
        renderAttribute.setCapability(renderAttribute.ALLOW_VISIBLE_WRITE);
        renderAttribute.setCapability(renderAttribute.ALLOW_VISIBLE_READ);
        renderAttribute.setDepthBufferEnable(true);
        // New particles start hidden; showParticles turns them on once shape, colour and position
        // are set.
        renderAttribute.setVisible(false);
        particleAppearance.setRenderingAttributes(renderAttribute);
        particleAppearance.setCapability(particleAppearance.ALLOW_RENDERING_ATTRIBUTES_READ);
        particleAppearance.setCapability(particleAppearance.ALLOW_RENDERING_ATTRIBUTES_WRITE);
        TransparencyAttributes transparencyAttribute = new TransparencyAttributes();
        transparencyAttribute.setCapability(transparencyAttribute.ALLOW_VALUE_WRITE);
        // A transparency of 0 leaves the particle opaque.
        transparencyAttribute.setTransparencyMode(transparencyAttribute.FASTEST);
        transparencyAttribute.setTransparency(0.0f);
        particleAppearance.setTransparencyAttributes(transparencyAttribute);
        particleAppearance.setCapability(particleAppearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        particleAppearance.setCapability(particleAppearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        particleAppearance.setCapability(particleAppearance.ALLOW_MATERIAL_READ);
        particleAppearance.setCapability(particleAppearance.ALLOW_MATERIAL_WRITE);
        Material material = new Material();
        material.setLightingEnable(true);
        particleAppearance.setMaterial(material);
        // A zero-radius sphere is only a placeholder; setPrimitive swaps in the sized shape but
        // keeps this appearance.
        Sphere sphere = new Sphere(0, particleAppearance);
        sphere.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        sphere.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        // The appearance lives on the primitive's inner shape, so that shape needs the same
        // capabilities.
        sphere.getShape(0).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
        sphere.getShape(0).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
        Transform3D viewTransform = new Transform3D();
        TransformGroup viewTransformGroup = new TransformGroup(viewTransform);
        viewTransformGroup.setCapability(viewTransformGroup.ALLOW_TRANSFORM_WRITE);
        viewTransformGroup.setCapability(viewTransformGroup.ALLOW_TRANSFORM_READ);
        viewTransformGroup.setCapability(viewTransformGroup.ALLOW_CHILDREN_WRITE);
        viewTransformGroup.setCapability(viewTransformGroup.ALLOW_CHILDREN_READ);
        viewTransformGroup.addChild(sphere);
        BranchGroup particleBranch = new BranchGroup();
        particleBranch.setCapability(particleBranch.ALLOW_CHILDREN_READ);
        particleBranch.setCapability(particleBranch.ALLOW_CHILDREN_WRITE);
        // ALLOW_DETACH lets setPrimitive remove this branch from the live simulation group.
        particleBranch.setCapability(particleBranch.ALLOW_DETACH);
        particleBranch.addChild(viewTransformGroup);
        // The branch and its id are appended together, keeping branch i+3 paired with particleRefs
        // index i.
        simulationGroup.addChild(particleBranch);
        particleRefs.addElement(particleRef);
    }
    public void showParticles(String[] particleIDs)
    {
        // Each id is compared against every particle branch, as numChildren minus 3 is the
        // particle count.
        for (int j = 0; j<particleIDs.length; j++)
        {
            for (int i = 0; i<simulationGroup.numChildren()-3; i++)
            {
                if (particleIDs[j].equals(particleRefs.elementAt(i)))
                {
                    TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(i+3)).getChild(0);
                    Appearance particleAppearance = ((Primitive) viewTransformGroup.getChild(0)).getAppearance();
                    RenderingAttributes renderAttribute = particleAppearance.getRenderingAttributes();
                    // Works on a live scene because ALLOW_VISIBLE_WRITE was set when the shape was
                    // created.
                    renderAttribute.setVisible(true);
                }
            }
        }
    }
    /**
     * Sizes are multiplied by the current scale. A sphere uses dimensions[0] as radius. A cylinder
     * uses dimensions[0] as radius and dimensions[1] as height. Any other name returns null, and
     * setPrimitive then keeps the old shape.
     */
    Primitive getJ3dShape(String shapeName, float[] dimensions, Appearance particleAppearance)
    {
        if (shapeName.equals("sphere"))
        {
            // With a scale of 0.5, a radius of 2 becomes a sphere of radius 1.
            return new Sphere(dimensions[0]*scale, particleAppearance);
        }
        else if (shapeName.equals("cylinder"))
        {
            return new Cylinder(dimensions[0]*scale, dimensions[1]*scale, particleAppearance);
        }
        return null;
    }
    // Sets a new material with the given colour on the shape of the particle matching particleRef
    public void setColour(String particleRef, Color3f colour)
    {
        // Unlike the other setters this loop does not stop at the first match, so every branch
        // with this id gets the colour.
        for (int i = 0; i<simulationGroup.numChildren()-3; i++)
        {
            if (particleRef.equals(particleRefs.elementAt(i)))
            {
                TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(i+3)).getChild(0);
                Appearance particleAppearance = ((Primitive) viewTransformGroup.getChild(0)).getAppearance();
                // A fresh Material replaces the old one each call, which ALLOW_MATERIAL_WRITE
                // permits on the live appearance.
                Material material = new Material();
                material.setLightingEnable(true);
                material.setAmbientColor(colour);
                material.setEmissiveColor(new Color3f(0f, 0f, 0f));
                // Diffuse is 15% of the colour, so (1, 0.5, 0) gives (0.15, 0.075, 0), while
                // ambient and specular carry the full colour.
                material.setDiffuseColor(new Color3f(colour.x*0.15f, colour.y*0.15f, colour.z*0.15f));
                material.setSpecularColor(colour);
                // 128 is the top of Java 3D's 1 to 128 shininess range, giving the smallest,
                // sharpest highlight.
                material.setShininess(128f);
                particleAppearance.setMaterial(material);
            }
        }
    }
    public void setPrimitive(String particleRef, String shapeType, float[] shapeArgs)
    {
        for (int i = 0; i<simulationGroup.numChildren()-3; i++)
        {
            if (particleRef.equals(particleRefs.elementAt(i)))
            {
                TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(i+3)).getChild(0);
                Transform3D viewTransform = new Transform3D();
                // The current transform is copied so the rebuilt group keeps the particle's
                // position and orientation.
                viewTransformGroup.getTransform(viewTransform);
                // The old appearance is handed to the new shape, so colour and visibility carry
                // over.
                Appearance particleAppearance = ((Primitive) viewTransformGroup.getChild(0)).getAppearance();
                Primitive shape;
                shape = getJ3dShape(shapeType, shapeArgs, particleAppearance);
                // An unknown shape name keeps the old shape.
                if (shape == null)
                    return;
                // The old branch is detached before the replacement is built.
                simulationGroup.removeChild(i+3);

                shape.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
                shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
                shape.getShape(0).setCapability(Shape3D.ALLOW_APPEARANCE_READ);
                shape.getShape(0).setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
                viewTransformGroup = new TransformGroup(viewTransform);
                viewTransformGroup.setCapability(viewTransformGroup.ALLOW_TRANSFORM_WRITE);
                viewTransformGroup.setCapability(viewTransformGroup.ALLOW_TRANSFORM_READ);
                viewTransformGroup.setCapability(viewTransformGroup.ALLOW_CHILDREN_WRITE);
                viewTransformGroup.setCapability(viewTransformGroup.ALLOW_CHILDREN_READ);
                BranchGroup particleBranch;
                viewTransformGroup.addChild(shape);
                particleBranch = new BranchGroup();
                particleBranch.setCapability(particleBranch.ALLOW_CHILDREN_READ);
                particleBranch.setCapability(particleBranch.ALLOW_CHILDREN_WRITE);
                particleBranch.setCapability(particleBranch.ALLOW_DETACH);
                particleBranch.addChild(viewTransformGroup);
                // Inserting at the same index keeps the branch paired with its id in particleRefs.
                simulationGroup.insertChild(particleBranch, i+3);
                return;
            }
        }
    }
    public void setOrientation(String particleRef, AxisAngle4f orientation)
    {
        for (int i = 0; i<simulationGroup.numChildren()-3; i++)
        {
            if (particleRef.equals(particleRefs.elementAt(i)))
            {
                TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(i+3)).getChild(0);
                Transform3D viewTransform = new Transform3D();
                viewTransformGroup.getTransform(viewTransform);
                // Reading the transform first means only its rotation changes and the particle's
                // position is kept.
                viewTransform.setRotation(orientation);
                viewTransformGroup.setTransform(viewTransform);
                return;
            }
        }
    }
    public void translateParticle(String particleRef, Vector3f translation)
    {
        // The id is expected to be present; the index is used without a check for -1.
        int particleIndex = getParticleIndex(particleRef);
    	TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(particleIndex+3)).getChild(0);
        Transform3D viewTransform = new Transform3D();
        viewTransformGroup.getTransform(viewTransform);
        Vector3f particleVector = new Vector3f();
        viewTransform.get(particleVector);
        // Dividing by scale turns the scene position back into model units before adding the
        // translation; at scale 0.5, a scene x of 2 becomes 4, plus 1 gives 5, which
        // setCentreOfMass draws at 2.5.
        particleVector.x = particleVector.x/scale + translation.x;
        particleVector.y = particleVector.y/scale + translation.y;
        particleVector.z = particleVector.z/scale + translation.z;
        setCentreOfMass(particleRef, particleVector);
    }
    public void setCentreOfMass(String particleRef, Vector3f centreOfMass)
    {
        for (int i = 0; i<simulationGroup.numChildren()-3; i++)
        {
            if (particleRef.equals(particleRefs.elementAt(i)))
            {
                TransformGroup viewTransformGroup = (TransformGroup) ((BranchGroup) simulationGroup.getChild(i+3)).getChild(0);
                Transform3D viewTransform = new Transform3D();
                viewTransformGroup.getTransform(viewTransform);
                Vector3f positionVector = new Vector3f();
                // Model coordinates are scaled into scene units, so at scale 0.5 a centre of (4,
                // 2, 0) is placed at (2, 1, 0).
                positionVector.x = centreOfMass.x*scale;
                positionVector.y = centreOfMass.y*scale;
                positionVector.z = centreOfMass.z*scale;
                // setTranslation replaces only the position, leaving the rotation set by
                // setOrientation intact.
                viewTransform.setTranslation(positionVector);
                viewTransformGroup.setTransform(viewTransform);
                return;
            }
        }
    }
    public int getParticleIndex(String particleRef)
    {
        for (int i = 0; i<simulationGroup.numChildren()-3; i++)
        {
            if (particleRef.equals(particleRefs.elementAt(i)))
                return i;
        }
        // -1 means no particle branch carries this id.
        return -1;
    }
    public void setScale(float newScale)
    {
        // Only later shape and position calls use the new scale; shapes and positions already in
        // the scene are not rescaled.
        scale = newScale;
    }
    public float getScale()
    {
        return scale;
    }
}
