/*
 * Static helpers for report code: locating folders beside the installed program, replacing blank
 * strings with a default, reading a stored scope setting through ScopeModel, running a Groovy
 * script file and loading a Groovy class from a file. Groovy scripts get the caller's arguments as
 * the "params" variable.
 */
package com.jalvonor.util;

import com.jalvonor.model.ScopeModel;
import com.jalvonor.object.ScopeObject;

import groovy.lang.Binding;
import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyShell;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.codehaus.groovy.control.CompilationFailedException;

/**
 * 报表工具类
 */
public class ReportUtil
{
    /**
     * 
     * 获取报表目录
     * 
     */
    public static File getReportDir()
    {
        return getDir("report");
    }
    
    /**
     * 获取指定目录
     * 
     * @param dir
     */
    public static File getDir(String dir)
    {
        // The install4j launcher sets this property; without it the folder is resolved against the
        // working directory.
        String path = System.getProperty("install4j.exeDir");
        File f = null;
        if(StringUtils.isBlank(path))
        {
            f = new File(dir);
        }
        else
        {
            f = new File(path,dir);
        }
        
        // Returns null when nothing exists at the path. exists is also true for an ordinary file,
        // so the result is not guaranteed to be a directory.
        if (f.exists())
        {
            return f;
        }
        
        return null;
    }

    /**
     * 
     * 格式化
     * @param src
     * @param defaultValue
     * 
     */
    public static String format(String src, String defaultValue)
    {
        // Whitespace-only input also counts as blank, so "  " returns defaultValue.
        if (StringUtils.isBlank(src))
        {
            return defaultValue;
        }
        return src;
    }

    /**
     * 
     * 获取指定的设定值类型
     * 
     */
    public static ScopeObject getScope(int type)
    {
        return ScopeModel.getModel().readScope(type);
    }
    
    /**
     * 
     * 调用groovy脚本方法
     * @param path
     * @throws IOException 
     * 
     */
    public static Object invokeGroovy(String path,Object...params) throws IOException
    {
        // This Binding constructor exposes the array as the script's "args" variable.
        Binding context = new Binding(new String[]{"1","2","3"});
        context.setProperty("params", params);
        GroovyShell shell = new GroovyShell(context);
        // The file is parsed and compiled anew on each call; the value of the script's last
        // statement is returned.
        return shell.evaluate(new File(path));
    }
    
    /**
     * 
     * 加载groovy的脚本（class）
     * 
     */
    public static Object loadGroovyClass(String path)
    {
        // Returns null when the file is missing, or when compiling or instantiating the class
        // fails; those failures are printed with their cause. The class needs an accessible
        // no-arg constructor.
        File f = new File(path);
        if(!f.exists())
        {
            return null;
        }
        Object obj = null;
        GroovyClassLoader loader = new GroovyClassLoader(Thread.currentThread().getContextClassLoader());
        try
        {
           Class parseClass = loader.parseClass(f);
           obj = parseClass.newInstance();
        }
        catch (CompilationFailedException | InstantiationException | IllegalAccessException | IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                loader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        
        return obj;
    }
    
}
