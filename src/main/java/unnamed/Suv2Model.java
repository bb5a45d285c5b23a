package unnamed;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

import com.renderedideas.game.DataLoader;
import com.renderedideas.game.RawImage;

public final class Suv2Model extends TexturedModel 
{
	/**
	 * All textures share one geometry, with one appearance per file. On any exception the trace is
	 * printed and later fields are left unset.
	 */
	public Suv2Model (String files[])  
	{
		textureFiles = files;
		 try
		 {
			// compute model size from vertex coordinates
			vertexScale = ModelBounds.compute(loadVertices());
			
			// Define vertices
			short[] p = loadVertices();
			// 1368 shorts make 456 positions. The normal file (1368 bytes) and the texture
			// coordinates (912 shorts) must give the same 456 vertices.
			VertexArray positions = new VertexArray(p.length / 3, 3, 2);
			positions.set(0, p.length / 3, p);
			
			// Define normals
			int normalSize = 1368;
			byte[] normal = DataLoader.loadBytes("/models/suv2/normals.dat", normalSize);
			VertexArray normals = new VertexArray(normal.length / 3, 3, 1);
			normals.set(0, normal.length / 3, normal);
	
			// Define texture coordinates
			short[] t = loadTexCoords();
			VertexArray textureCoords = new VertexArray(t.length / 2, 2, 2);
			textureCoords.set(0, t.length / 2, t);
	
			// Specify vertex buffer
			vertexBuffer = new VertexBuffer();
			// Position = value × 2/255 + 1/255, so 255 maps to about 2.004. Texture coordinates
			// scale by 1/255, so 0 to 255 maps to 0 to 1.
			float bias[] = {255.0f / 65025, 255.0f / 65025, 255.0f / 65025};
			vertexBuffer.setPositions(positions, 2.0f / 255.0f, bias);
			vertexBuffer.setNormals(normals);
			vertexBuffer.setTexCoords(0, textureCoords, 255.0f / 65025, null);
			
			// Triangle strip lengths
			int stripSize = 152;
			stripArray = new TriangleStripArray(0, DataLoader.loadInts("/models/suv2/strip.dat", stripSize));
			
			// One appearance per texture file
			appearances = new Appearance[textureFiles.length];
			for (int i = 0; i < textureFiles.length; ++i) 
			{
				// Load file and create image from that
				Appearance appearance = new Appearance();
				RawImage source = new RawImage(textureFiles[i]);
		
				// Create an Image2D object from the loaded image
				Image2D image = new Image2D(Image2D.RGB, source.getWidth(), source.getHeight());
				image.set(0, 0, source.getWidth(), source.getHeight(), RawImage.getPixels(source));
		
				// Create a Texture2D object from the Image2D object
				Texture2D texture = new Texture2D(image);
				// Nearest filtering with clamping, so texels are not blended across the edges of
				// texture regions.
				texture.setFiltering(Texture2D.FILTER_BASE_LEVEL, Texture2D.FILTER_NEAREST);
				texture.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
				texture.setBlending(Texture2D.FUNC_REPLACE);
		
				// Apply texture to appearance
				appearance.setTexture(0, texture);
		
				// Activate material
				Material material = new Material();
				material.setColor(Material.AMBIENT, 0xffffffff);
				material.setColor(Material.DIFFUSE, 0xffa4a4a4);
				material.setColor(Material.SPECULAR, 0x00000000);
				material.setColor(Material.EMISSIVE, 0x00000000);
				material.setShininess(1);
				appearance.setMaterial(material);
		
				// Enable back-face culling
				PolygonMode pm = new PolygonMode();
				pm.setCulling(PolygonMode.CULL_BACK);
				appearance.setPolygonMode(pm);
		
				// Insert appearance into array
				appearances[i] = appearance;
			}
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	}
	
	// function to load texture coordinates of body mesh
	private short[] loadTexCoords()
	{
		// Values run from 0 to 255. Odd indices are the y components, flipped so that 40 becomes
		// 215.
		short coords[] = DataLoader.loadShorts("/models/suv2/texture.dat", 912);
		int i;

		// Flip the texture y
		for (i = 1; i < coords.length; i += 2)
			coords[i] = (short)(255 - coords[i]);

		// Return the texture coordinates
		return coords;
	}
	private static short[] loadVertices()
	{
		return DataLoader.loadShorts("/models/suv2/vertices.dat", 1368);
	}
}
