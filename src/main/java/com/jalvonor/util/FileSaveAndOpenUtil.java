/*
 * Saves and loads project files by putting the goujian, baogao and gjygoujian lists into a map,
 * Java-serializing it, hex-encoding the bytes and writing them to disk. Reading reverses those
 * steps through an ObjectInputStream that checks each class name before loading it. openFile
 * replaces the models and tree menus with a file's contents, and mergeFile appends another file's
 * goujian objects under new ids. save and saveAs write to currentFile, which openFile, save,
 * saveAs and confirm update. One lazily created JFileChooser is shared by every dialog, and the
 * last chosen directory is stored in preferences.
 */
package com.jalvonor.util;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import org.bouncycastle.util.encoders.Hex;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class FileSaveAndOpenUtil {

	/**
	 * Created on first use by getSelectedFile and kept, so later dialogs reuse its state.
	 */
	private static JFileChooser fileChooser;
	/**
	 * Target of save(); while null, save() asks for a file before writing.
	 */
	public static File currentFile = null;
	private static Logger logger = Logger.getLogger(FileSaveAndOpenUtil.class);

	/**
	 * Shows a file chooser and returns the chosen file with the selected filter's extension.
	 * 
	 * @param isSave
	 *            true for a save dialog, false for an open dialog
	 * @param filters
	 *            pairs of extension and description
	 * @return the chosen file, or null if the dialog was cancelled
	 */
	public static File getSelectedFile(boolean isSave, String... filters) {
		// The all-files filter is turned off so that the selected filter can be cast to
		// HTYFileFilter after the dialog closes.
		if (fileChooser == null) {
			fileChooser = new JFileChooser(getLastLocation());
			fileChooser.setAcceptAllFileFilterUsed(false);
		}
		fileChooser.resetChoosableFileFilters();
		if (filters != null && filters.length > 0) {
			int i = 0;
			// Arguments are read in pairs of extension and description, and an odd trailing
			// element is ignored; ("xlby", ".xlby") adds one filter.
			while (i < filters.length - 1) {
				fileChooser.addChoosableFileFilter(new HTYFileFilter(filters[i], filters[i + 1]));
				i = i + 2;
			}
		}

		int returnValue = -1;
		if (isSave) {
			returnValue = fileChooser.showSaveDialog(Gjyclient.getApp().getMainFrame());
		} else {
			returnValue = fileChooser.showOpenDialog(Gjyclient.getApp().getMainFrame());
		}
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			String extension = ((HTYFileFilter) fileChooser.getFileFilter()).getExtension();
			File suffixFile = null;
			// The match is a case-insensitive suffix test: with extension "xlby",
			// "/data/proj.XLBY" is kept as it is, while "/data/proj" becomes "/data/proj.xlby".
			if (file.getAbsolutePath().toUpperCase().endsWith(extension.toUpperCase())) {
				suffixFile = file;
			} else {
				file = new File(file.getAbsolutePath() + "." + extension);
				suffixFile = file;
			}
			// getLastLocation reads this value only when the chooser is first created, to set its
			// starting directory.
			saveLastLocation(suffixFile);
			return suffixFile;
		}
		return null;
	}

	/**
	 * Any class that isAllowedClassName refuses makes resolveClass throw InvalidClassException
	 * before the class is loaded; readDataFromFile and mergeFile both read through this stream.
	 */
	private static ObjectInputStream createObjectInputStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!isAllowedClassName(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Class not allowed in project file");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * Array descriptors are unwrapped before the prefix test: "[[Ljava.lang.String;" reduces to
	 * "java.lang.String" and passes, and a primitive array such as "[I" reduces to the single
	 * character "I" and is accepted. Other names pass only with one of the three package prefixes.
	 */
	private static boolean isAllowedClassName(String name) {
		String n = name;
		if (n.startsWith("[")) {
			while (n.startsWith("[")) {
				n = n.substring(1);
			}
			if (n.startsWith("L") && n.endsWith(";")) {
				n = n.substring(1, n.length() - 1);
			} else {
				return n.length() == 1;
			}
		}
		return n.startsWith("java.") || n.startsWith("com.jalvonor.") || n.startsWith("com.ralrevia.");
	}

	/**
	 * Reads the whole file into memory in 5000-byte chunks, hex-decodes it and deserializes a
	 * single Map. Failures propagate to the caller, and both streams are closed in the finally
	 * block.
	 */
	private static Map readDataFromFile(File file) throws IOException, ClassNotFoundException {
		InputStream input = null;
		ObjectInputStream oip = null;
		try {
			input = Files.newInputStream(file.toPath());
			byte[] b = new byte[5000];
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			int len = 0;
			while (true) {
				len = input.read(b);
				if (len == -1) {
					break;
				}
				bout.write(b, 0, len);
			}
			oip = createObjectInputStream(new ByteArrayInputStream(Hex.decode(bout.toByteArray())));
			return (Map) oip.readObject();

		} finally {
			if (oip != null) {
				oip.close();
			}
			if (input != null) {
				input.close();
			}
		}

	}

	public static void openFile(File file) {

		// With unsaved edits, Yes saves first and stops if saving fails, No discards them, and any
		// other answer cancels the open.
		if (unnamed.EditTracker.getInstance().getUnsavedCount() > 0) {
			int confirm = DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("common.save.tip"));
			if (JOptionPane.YES_OPTION == confirm) {
				boolean save = save();
				if (!save) {
					return;
				}
			} else if (JOptionPane.NO_OPTION != confirm) {
				return;
			}
		}

		if (file == null) {
			file = FileSaveAndOpenUtil.getSelectedFile(false, getFileType(), "." + getFileType());
			if (file == null)
				return;
		}
		try {
			// The file is fully read before any model is cleared, so a read failure leaves the
			// loaded data and currentFile unchanged.
			Map data = readDataFromFile(file);
			currentFile = file;
			List<GoujianObject> goujianList = (List) data.get("goujian");
			GoujianModel.getModel().clearData();
			BaogaoModel.getModel().clearData();
			HtyclientView.getView().getTreeUtil().clearAllMenus();
			if (goujianList != null) {
				for (GoujianObject obj : goujianList) {
					// Objects stored with a different algorithm version are recalculated before
					// their chart images are built.
					if (obj.getAlgorithmVersion() != CalculateUtil.AlgorithmVersion) {
						CalculateUtil.goujian(obj);
					}
					JFreeChartUtil.createChartImage(obj);
					GoujianModel.getModel().addGoujing(obj);
					// Deleted objects still enter the model, but they get no tree menu.
					if (!obj.isDeleted()) {
						HtyclientView.getView().getTreeUtil().addGouJianMenu(obj);
					}
				}
			}

			List<BaogaoObject> baogaoList = (List) data.get("baogao");
			BaogaoModel.getModel().clearData();

			if (baogaoList != null) {
				for (BaogaoObject obj : baogaoList) {

					String bujutu = obj.getBujutu();
					// Only the last five characters are kept, so "abcdefg" becomes "cdefg"; values
					// of five characters or fewer are left as they are.
					if (StringUtils.isNotBlank(bujutu) && bujutu.length() > 5) {
						obj.setBujutu(bujutu.substring(bujutu.length() - 5, bujutu.length()));
					}
					BaogaoModel.getModel().addBaoGao(obj);
					HtyclientView.getView().getTreeUtil().addBaogaoMenu(obj);

				}
			}
			List<com.ralrevia.object.GoujianObject> gjyList = (List) data.get("gjygoujian");
			if (gjyList != null) {
				for (com.ralrevia.object.GoujianObject obj : gjyList) {
					HtyclientView.getView().getTreeUtil().addGjyGoujian(obj);
				}
			}
			HtyclientView.getView().getTreeUtil().updateTreeNode_Label();
			TreeUtil.getInstance().setRootLabel(file.getName());
			TreeUtil.getInstance().selectGoujianListMenu();
		} catch (Exception e) {
			logger.error("\u6570\u636e\u8bfb\u53d6\u5931\u8d25", e);
			DialogUtil.showWarningDialog(HtyclientView.getView().getResource("common.file.read.error"));
		}
	}

	/**
	 * Refuses the file whose path equals currentFile, then reads the chosen file the same way
	 * readDataFromFile does. Only its goujian list is used, and when that list is missing or empty
	 * a warning is shown and nothing changes.
	 */
	public static void mergeFile() {

		File file = FileSaveAndOpenUtil.getSelectedFile(false, getFileType(), "." + getFileType());
		if (file == null) {
			return;
		}
		if (currentFile != null && file.getPath().equals(currentFile.getPath())) {
			DialogUtil.showWarningDialog("\u8981\u5408\u5e76\u7684\u6784\u4ef6\u4e3a\u540c\u4e00\u4e2a\u6587\u4ef6\uff0c\u65e0\u6cd5\u5408\u5e76\uff01");
			return;
		}
		InputStream input = null;
		ObjectInputStream oip = null;
		try {
			input = new FileInputStream(file);
			byte[] b = new byte[5000];
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			int len = 0;
			while (true) {
				len = input.read(b);
				if (len == -1) {
					break;
				}
				bout.write(b, 0, len);
			}
			oip = createObjectInputStream(new ByteArrayInputStream(Hex.decode(bout.toByteArray())));
			Map map = (Map) oip.readObject();
			List<GoujianObject> goujianList = (List) map.get("goujian");
			if (goujianList == null || goujianList.isEmpty()) {
				DialogUtil.showWarningDialog("\u8be5\u6587\u4ef6\u4e2d\u7684\u6784\u4ef6\u6570\u4e3a0\uff0c\u65e0\u6cd5\u5408\u5e76\uff01");
				return;
			}
			for (GoujianObject obj : goujianList) {
				if (obj.getAlgorithmVersion() != CalculateUtil.AlgorithmVersion) {
					CalculateUtil.goujian(obj);
				}
				JFreeChartUtil.createChartImage(obj);
				// Each merged object takes an id from GoujianModel.generateId in place of the id
				// stored in the file.
				obj.setId(GoujianModel.getModel().generateId());
				GoujianModel.getModel().addGoujing(obj);
				if (!obj.isDeleted()) {
					HtyclientView.getView().getTreeUtil().addGouJianMenu(obj);
				}
			}
			HtyclientView.getView().getTreeUtil().updateTreeNode_Label();
			DialogUtil.showInformationDialog("\u5408\u5e76\u6784\u4ef6\u6210\u529f\uff01");
		} catch (FileNotFoundException e) {
			DialogUtil.showWarningDialog("\u6587\u4ef6\u4e0d\u5b58\u5728\uff01");
		} catch (Exception e) {
			DialogUtil.showWarningDialog("\u6570\u636e\u8bfb\u53d6\u5931\u8d25\uff0c\u53ef\u80fd\u662f\u6587\u4ef6\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
		} finally {
			if (oip != null) {
				try {
					oip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Returns false when the user cancels or the write fails, and openFile and confirm stop on
	 * false. With nothing to save it shows an error and returns true, so callers continue.
	 */
	public static boolean save() {
		if ((GoujianModel.getModel().getData() == null || GoujianModel.getModel().getData().isEmpty())
				&& TreeUtil.getInstance().getGjyGoujians().isEmpty()) {
			DialogUtil.showErrorDialog(HtyclientView.getView().getResource("common.save.error.empty"));
			return true;
		}
		if (currentFile == null) {
			File f = getSelectedFile(true, getFileType(), "." + getFileType());
			if (f == null) {
				return false;
			}
			if (f.exists()) {
				int confirm = DialogUtil
						.showConfirmDialog(HtyclientView.getView().getResource("common.save.exist.confirm", f.getName()));
				if (JOptionPane.YES_OPTION != confirm) {
					return false;
				}
			}

			// The file type is added only when the path contains no dot anywhere.
			if (!f.getPath().contains(".")) {
				f = new File(f.getPath() + "." + getFileType());
			}

			currentFile = f;
		}
		return save(currentFile);
	}

	/**
	 * Serializes into a temporary file named after the target plus a yyyyMMddHHmmss timestamp and
	 * ".tmp", copies it over the target, deletes it, and then re-reads the target to check that it
	 * deserializes and has content.
	 */
	private static boolean save(File file) {

		boolean success = true;
		if (file.exists() && !file.canWrite()) {
			DialogUtil.showErrorDialog(file.getName() + "\u65e0\u6cd5\u5199\u5165\uff0c\u8bf7\u4fdd\u5b58\u5230\u5176\u4ed6\u8def\u5f84\u3002");
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		OutputStream out = null;
		try {
			File tmpFile = HtyclientView.getView().getStorage().getFile(file.getName() + format.format(new Date()) + ".tmp");
			Map map = new HashMap();
			map.put("goujian", GoujianModel.getModel().getData());
			map.put("baogao", BaogaoModel.getModel().getData());
			map.put("gjygoujian", TreeUtil.getInstance().getGjyGoujians());
			out = new FileOutputStream(tmpFile);
			out.write(Hex.encode(SerializableUtil.object2byte(map)));
			out.flush();
			out.close();
			out = null;
			// The copy and the check run only when the temporary file exists and is longer than
			// 1000 bytes. Otherwise the method goes on to the success dialog without touching the
			// target.
			if (tmpFile.exists() && tmpFile.length() > 1000) {
				copy(tmpFile, file);
				tmpFile.delete();
				Map map2 = readDataFromFile(file);
				if (map2 == null) {
					throw new IOException(HtyclientView.getView().getResource("common.save.error"));
				}

				List<GoujianObject> goujianList = (List) map2.get("goujian");
				// The check fails when the re-read map has no goujian entries and an empty
				// gjygoujian list. The IOException thrown here is caught below, so the method
				// returns false.
				if ((goujianList == null || goujianList.size() == 0) && ((List) map2.get("gjygoujian")).isEmpty()) {
					throw new IOException(HtyclientView.getView().getResource("common.save.error"));
				}
			}
			TreeUtil.getInstance().setRootLabel(file.getName());
			DialogUtil.showInformationDialog(HtyclientView.getView().getResource("common.save.success"));
		} catch (IOException | ClassNotFoundException e) {
			success = false;
			DialogUtil.showWarningDialog(HtyclientView.getView().getResource("common.save.error"));
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return success;
	}

	/**
	 * Same as save() except that it always asks for a file, switches currentFile to that file
	 * before writing, and ignores the result of the write.
	 */
	public static void saveAs() {
		if ((GoujianModel.getModel().getData() == null || GoujianModel.getModel().getData().isEmpty())
				&& TreeUtil.getInstance().getGjyGoujians().isEmpty()) {
			DialogUtil.showErrorDialog(HtyclientView.getView().getResource("common.save.error.empty"));
			return;
		}
		File f = getSelectedFile(true, getFileType(), "." + getFileType());

		if (f == null) {
			return;
		}
		if (f.exists()) {
			int confirm = DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("common.save.exist.confirm", f.getName()));
			if (JOptionPane.YES_OPTION != confirm  ) {
				return;
			}
		}

		if (!f.getPath().contains(".")) {
			f = new File(f.getPath() + "." + getFileType());
		}
		currentFile = f;
		save(currentFile);

	}

	/**
	 * Returns true when the caller may go on: there are no unsaved edits, the first answer is No,
	 * or the second answer leads to a save that succeeds or a discard. It returns false on cancel
	 * or on a failed save. Discarding also clears the menus, resets the root label and drops
	 * currentFile.
	 */
	public static boolean confirm(Component dialog) {
		if (unnamed.EditTracker.getInstance().getUnsavedCount() == 0) {
			return true;
		}
		int confirm = DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("common.save.confirm"));
		if (confirm == JOptionPane.YES_OPTION) {
			int confirmYes = DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("common.save.confirm.yes"));
			if (confirmYes == JOptionPane.YES_OPTION) {
				boolean save = save();
				if (!save) {
					return false;
				} else {
					TreeUtil.getInstance().clearAllMenus();
				}
			} else if (confirmYes == JOptionPane.NO_OPTION) {
				TreeUtil.getInstance().clearAllMenus();
				TreeUtil.getInstance().setRootLabel(HtyclientView.getView().getResource("tree.root"));
				currentFile = null;
			} else {
				return false;
			}
		} else if (confirm == JOptionPane.NO_OPTION) {

		} else {
			return false;
		}
		return true;
	}

	public static void saveLastLocation(File f) {
		// Stores the directory that contains f, not f itself.
		String path = f.getParentFile().getAbsolutePath();
		Gjyclient.prefs.store(LrPrefs.LAST_FILE_PATH, path);
	}

	/**
	 * Returns null when no path is stored, and a JFileChooser given null opens in the user's
	 * default directory.
	 */
	public static File getLastLocation() {
		String path = Gjyclient.prefs.load(LrPrefs.LAST_FILE_PATH, "");
		File f = null;
		if (StringUtils.isNotBlank(path)) {
			f = new File(path);
		}
		return f;
	}

	/**
	 * Files.newOutputStream truncates an existing target before writing. The method returns true
	 * or throws, and both streams are closed in the finally block.
	 */
	public static boolean copy(File source, File target) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = Files.newInputStream(source.toPath());
			out = Files.newOutputStream(target.toPath());
			byte[] buffer = new byte[1000];
			int len = in.read(buffer);
			while (len >= 0) {
				out.write(buffer, 0, len);
				len = in.read(buffer);
			}
			return true;
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * Gives the extension used both as the filter extension and, with a leading dot, as its
	 * description.
	 */
	public static String getFileType() {
		if (HtyclientView.getView().isForeignLanguages()) {
			return "elby";
		} else {
			return "xlby";
		}
	}

	/**
	 * Accepts directories, so the chooser can still navigate, plus files whose names end with the
	 * extension, compared case-insensitively.
	 */
	public static final class HTYFileFilter extends FileFilter {

		public HTYFileFilter(String extension, String description) {
			this.extension = extension;
			this.description = description;
		}

		@Override
		public boolean accept(File f) {
			if (f == null) {
				return false;
			}
			if (f.isDirectory()) {
				return true;
			}
			if (f.getName().toUpperCase().endsWith(extension.toUpperCase())) {
				return true;
			}
			return false;
		}

		@Override
		public String getDescription() {
			return description;
		}

		public String getExtension() {
			return extension;
		}

		private String description;
		private String extension;

	}

}
