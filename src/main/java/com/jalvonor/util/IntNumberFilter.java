/*
 * Keeps only digits, backslash, backspace and newline from text that is inserted or replaced in a
 * document, then hands the rest to the default DocumentFilter behaviour.
 */
package com.jalvonor.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class IntNumberFilter extends DocumentFilter {
	 @Override 
	    public void insertString(DocumentFilter.FilterBypass fp,int off, String str,AttributeSet attr) throws BadLocationException { 
	        StringBuilder sb = new StringBuilder(str); 
	        // The loop runs backwards so that deleteCharAt does not shift characters it has not
	        // checked yet; "a1b2" becomes "12".
	        for (int i = sb.length() - 1; i >= 0; i--) { 
	          char ch = sb.charAt(i); 
	          if (!Character.isDigit(ch)&&ch!='\\'&&ch!='\b'&&ch!='\n') { 
	            sb.deleteCharAt(i); 
	          } 
	        } 
	        super.insertString(fp, off, sb.toString(), attr); 
	      } 
	      
	      @Override 
	      public void replace(DocumentFilter.FilterBypass fp, int off, int len, String str,AttributeSet attr) throws BadLocationException { 
	         
	        // A null str, as in a pure deletion, is passed on unchanged.
	        if(str!=null){ 
	            StringBuilder sb = new StringBuilder(str); 
	             
		        for (int i = sb.length() - 1; i >= 0; i--) { 
		          char ch = sb.charAt(i); 
		          if (!Character.isDigit(ch)&&ch!='\\'&&ch!='\b'&&ch!='\n') { 
		            sb.deleteCharAt(i); 
		          } 
		        } 
		        str = sb.toString(); 
	        } 
	         
	        super.replace(fp, off, len, str, attr); 
	    } 
}
