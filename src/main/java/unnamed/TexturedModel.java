package unnamed;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.VertexArray;

import com.renderedideas.game.DataLoader;
import com.renderedideas.game.RawImage;

/**
 * One geometry with one appearance per texture file. vertexScale is the size along x, y and z.
 */
public abstract class TexturedModel 
{
	public String textureFiles[];
	public float vertexScale[];
	public VertexBuffer vertexBuffer;
	public TriangleStripArray stripArray;
	public Appearance appearances[];
	
	/**
	 * Loads the model as Suv2Model loads its own, from /models/<name>/: vertices.dat (3 shorts a
	 * vertex), normals.dat (3 bytes a vertex), texture.dat (2 shorts a vertex) and strip.dat
	 * (strips ints). On any exception the trace is printed and later fields are left unset.
	 */
	final void load(String files[], String name, int vertices, int strips)
	{
		textureFiles = files;
		String path = "/models/" + name + "/";
		try
		{
			short p[] = DataLoader.loadShorts(path + "vertices.dat", vertices * 3);
			vertexScale = ModelBounds.compute(p);
			VertexArray positions = new VertexArray(vertices, 3, 2);
			positions.set(0, vertices, p);
			VertexArray normals = new VertexArray(vertices, 3, 1);
			normals.set(0, vertices, DataLoader.loadBytes(path + "normals.dat", vertices * 3));
			
			// Texture coordinates run from 0 to 255, with y flipped
			short t[] = DataLoader.loadShorts(path + "texture.dat", vertices * 2);
			for (int i = 1; i < t.length; i += 2)
				t[i] = (short)(255 - t[i]);
			VertexArray textureCoords = new VertexArray(vertices, 2, 2);
			textureCoords.set(0, vertices, t);
			
			vertexBuffer = new VertexBuffer();
			float bias[] = {255.0f / 65025, 255.0f / 65025, 255.0f / 65025};
			vertexBuffer.setPositions(positions, 2.0f / 255.0f, bias);
			vertexBuffer.setNormals(normals);
			vertexBuffer.setTexCoords(0, textureCoords, 255.0f / 65025, null);
			stripArray = new TriangleStripArray(0, DataLoader.loadInts(path + "strip.dat", strips));
			
			appearances = new Appearance[files.length];
			for (int i = 0; i < files.length; ++i)
			{
				RawImage source = new RawImage(files[i]);
				Image2D image = new Image2D(Image2D.RGB, source.getWidth(), source.getHeight());
				image.set(0, 0, source.getWidth(), source.getHeight(), RawImage.getPixels(source));
				Texture2D texture = new Texture2D(image);
				texture.setFiltering(Texture2D.FILTER_BASE_LEVEL, Texture2D.FILTER_NEAREST);
				texture.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
				texture.setBlending(Texture2D.FUNC_REPLACE);
				
				Material material = new Material();
				material.setColor(Material.AMBIENT, 0xffffffff);
				material.setColor(Material.DIFFUSE, 0xffa4a4a4);
				material.setShininess(1);
				PolygonMode pm = new PolygonMode();
				pm.setCulling(PolygonMode.CULL_BACK);
				
				appearances[i] = new Appearance();
				appearances[i].setTexture(0, texture);
				appearances[i].setMaterial(material);
				appearances[i].setPolygonMode(pm);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
