/*
 * Tests PDBReader on a small example protein and on a hand-written two-atom file. Each level of
 * detail is written to a temporary file and read back. assertModel checks what every level must
 * keep: the template and the object are named after the input, the object sits at the origin, and
 * the particle masses add up to the atoms' mass. The cluster test also covers more clusters than
 * residues, and a cluster count below one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.constants.Atoms;
import shared.model.reader.FileHandler;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;

class PDBReaderTest
{
  static final String EXAMPLE = "shared/datafiles/pdbFiles/example.pdb";
  // 11 carbons, 4 nitrogens, 6 oxygens and a sulphur; the hydrogen is left out
  static final float EXAMPLE_MASS = 11 * Atoms.CARBON_MASS + 4 * Atoms.NITROGEN_MASS + 6 * Atoms.OXYGEN_MASS + Atoms.SULPHUR_MASS;

  @TempDir
  Path dir;

  // Reads a written model back and checks the protein's particles: their count, summed mass, and
  // that their mass-weighted centre is the origin.
  static void assertModel(String path, int particles)
  {
    Vector read = FileHandler.fromFile(path);
    // buildModel puts the particle templates first, then the protein template, then its object, so
    // the last two elements are found by position and every earlier element is a ParticleTemplate.
    SimObjectTemplate protein = (SimObjectTemplate) read.elementAt(read.size() - 2);
    SimObject object = (SimObject) read.elementAt(read.size() - 1);
    assertEquals("example", protein.getId());
    assertEquals("example", object.getTemplateId());
    assertEquals(new Vector3f(), object.getCentreOfMass());

    String[] ids = protein.getParticleTemplateIds();
    assertEquals(particles, ids.length);
    float mass = 0f;
    Vector3f moment = new Vector3f();
    for (int i = 0; i < ids.length; i++)
      for (int t = 0; t < read.size() - 2; t++)
      {
        ParticleTemplate template = (ParticleTemplate) read.elementAt(t);
        if (template.getId().equals(ids[i]))
        {
          mass += template.getMass();
          // Each particle's mass is looked up by its template id and added, weighted by the
          // particle's offset, to the moment.
          moment.scaleAdd(template.getMass(), protein.getParticleCentreOfMasses()[i], moment);
        }
      }
    assertEquals(EXAMPLE_MASS, mass, 1e-3f);
    assertEquals(0f, moment.length(), 1e-2f);
  }

  @Test
  void theExampleIsWrittenAtEachLevelOfDetail() throws Exception
  {
    // With 3 clusters the example gives 22 atoms, 5 residues, and 3 clusters at both clustered
    // levels, because both 22 and 5 exceed 3.
    int[] particles = {22, 5, 3, 3};
    for (int level = 0; level < 4; level++)
    {
      String out = dir.resolve("level" + level + ".xml").toString();
      PDBReader.create(EXAMPLE, out, level, 3);
      assertModel(out, particles[level]);
    }
  }

  @Test
  void clusterCountsAboveTheItemsGiveOneClusterEachAndBelowOneWriteNothing() throws Exception
  {
    String out = dir.resolve("many.xml").toString();
    // Asking for 10 clusters of 5 residues caps the centres at 5, one for each residue; level 2
    // with 0 clusters returns before anything is written.
    PDBReader.create(EXAMPLE, out, 3, 10);
    assertModel(out, 5);

    String none = dir.resolve("none.xml").toString();
    PDBReader.create(EXAMPLE, none, 2, 0);
    assertFalse(new File(none).exists());
  }

  @Test
  void aResidueIsOneSphereAtItsAtomsCentreOfMass() throws Exception
  {
    // no element columns: the elements come from the atom names
    Path pdb = dir.resolve("pair.pdb");
    // These lines are shorter than 78 columns, so readAtoms takes the first letter of the atom
    // name: CA gives C and O gives O.
    Files.write(pdb, java.util.Arrays.asList(
      "ATOM      1  CA  GLY A   7       0.000   0.000   0.000  1.00  0.00",
      "ATOM      2  O   GLY A   7       2.000   0.000   0.000  1.00  0.00"));

    Vector residues = PDBReader.residues(PDBReader.readAtoms(pdb.toString()));

    assertEquals(1, residues.size());
    PDBReader.Bead residue = (PDBReader.Bead) residues.elementAt(0);
    // The residue key is the residue name, number and chain, so GLY, 7 and A give GLY7A.
    assertEquals("GLY7A", residue.name);
    assertEquals(Atoms.CARBON_MASS + Atoms.OXYGEN_MASS, residue.mass, 1e-4f);
    // With the carbon at x 0 and the oxygen at x 2, the mass-weighted centre is 2·mO/(mC+mO).
    assertEquals(2f * Atoms.OXYGEN_MASS / (Atoms.CARBON_MASS + Atoms.OXYGEN_MASS), residue.centre.x, 1e-5f);
    // The radius is that of a sphere holding both atoms' volumes: the cube root of the sum of
    // their cubed radii.
    assertEquals(Math.cbrt(1.2 * 1.2 * 1.2 + 1.0), residue.radius, 1e-5f);
  }
}
