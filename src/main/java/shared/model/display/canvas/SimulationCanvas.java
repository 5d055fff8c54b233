/*
 * Builds a Java 3D canvas whose single scene branch holds one transform group that the mouse
 * turns, zooms and moves, lit by a white ambient light and a white directional light. Everything
 * is set up in the constructor, and getSimulationGroup hands the group out so particle branches
 * can be hung beneath it. Once the branch is added to the universe it is live, and from then on
 * the group takes only the changes its capabilities allow.
 */
package shared.model.display.canvas;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;
import com.sun.j3d.utils.universe.SimpleUniverse;

/**
 * Java 3D canvas with its own universe, lights and view. The view stands back far enough to see
 * the scene of 10 units centred on the origin that Display builds. The simulation group's first
 * three children are the mouse behaviours that rotate, zoom and translate it; Display adds the
 * particles after them.
 */
public class SimulationCanvas extends Canvas3D
{
    TransformGroup simulationGroup;

    public SimulationCanvas()
    {
        super(SimpleUniverse.getPreferredConfiguration());
        SimpleUniverse universe = new SimpleUniverse(this);
        Transform3D viewTransform = new Transform3D();
        // Moving the view platform 15 units along +z puts the eye in front of the origin, looking
        // down -z, which is the default view direction.
        viewTransform.setTranslation(new Vector3f(0f, 0f, 15f));
        universe.getViewingPlatform().getViewPlatformTransform().setTransform(viewTransform);
        // Geometry up to 50 units from the eye is still drawn, so the scene stays visible after
        // the mouse zooms or moves it away.
        universe.getViewer().getView().setBackClipDistance(50);

        // Behaviours run and lights shine only inside their bounds, and this sphere of radius 100
        // around the origin covers both the scene and the eye.
        BoundingSphere bounds = new BoundingSphere(new Point3d(), 100);
        simulationGroup = new TransformGroup();
        // The capabilities must be set before the branch goes live: the mouse behaviours read and
        // write the transform, and particle branches are added and read while the scene is shown.
        simulationGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
        simulationGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        simulationGroup.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
        simulationGroup.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
        simulationGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
        MouseBehavior[] behaviours = {new MouseRotate(simulationGroup),
            new MouseZoom(simulationGroup), new MouseTranslate(simulationGroup)};
        for (int i = 0; i < behaviours.length; i++)
        {
            behaviours[i].setSchedulingBounds(bounds);
            simulationGroup.addChild(behaviours[i]);
        }

        BranchGroup scene = new BranchGroup();
        scene.addChild(simulationGroup);
        AmbientLight ambientLight = new AmbientLight(new Color3f(1f, 1f, 1f));
        ambientLight.setInfluencingBounds(bounds);
        scene.addChild(ambientLight);
        DirectionalLight directionalLight = new DirectionalLight(new Color3f(1f, 1f, 1f), new Vector3f(-1f, -1f, -1f));
        directionalLight.setInfluencingBounds(bounds);
        scene.addChild(directionalLight);
        // This comes last because adding the branch makes it live, so every child and capability
        // above must already be in place.
        universe.addBranchGraph(scene);
    }

    public TransformGroup getSimulationGroup()
    {
        return simulationGroup;
    }
}
